/*
 * Presenter for a leave-report screen. It loads leave reasons from the server into a bottom-sheet
 * list and lets the user pick one, storing its id and showing its text. It also shows the typed
 * explanation's length out of 200. submit sends the match id, the reason id and the trimmed text,
 * but only when both a reason and some text are present. On status 200 it posts LeaveRunningEvent
 * and finishes the activity.
 */
package com.norrorio.secretterritory.mvp.main.online.presenter;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.event.LeaveRunningEvent;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.main.adapter.ReasonRvAdapter;
import com.norrorio.secretterritory.mvp.main.online.contract.LeftReportActivityContract;
import com.norrorio.secretterritory.mvp.model.online.LeaveReasonInfo;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.ToastUitl;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LeftReportActivityPresenter extends RxPresenter<LeftReportActivityContract.View> implements LeftReportActivityContract.Presenter {

    private ReasonRvAdapter adapter;
    private BottomSheetDialog bottomSheet;
    private List<LeaveReasonInfo> reasonInfos = new ArrayList<>();
    /**
     * -1 means no reason has been picked yet. submit refuses to send while it stays -1, and only a
     * click in the sheet sets a real id.
     */
    private int reasonId=-1;

    @Inject
    public LeftReportActivityPresenter() {
    }

    public void init() {
        // The sheet and adapter must exist before getReasonList runs, because its response handler
        // refreshes that adapter.
        initBottomDialog();
        initEt(mView.getEtReason());
        getReasonList();
    }
    public void initEt(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the EditText's current text rather than s, so 37 characters shows
                // "37/200". This listener only displays the count and does not cap input.
                mView.getTvNum().setText(mView.getEtReason().getText().length()+"/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化离场原因BottomDialog
     */
    private void initBottomDialog() {
        bottomSheet = new BottomSheetDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_layout, null, false);
        bottomSheet.setCancelable(true);
        bottomSheet.setContentView(view);
        // Gives the sheet's container a transparent background, so only the inflated layout's own
        // background shows.
        bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        TextView textViewCancel = (TextView) view.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // The adapter shares reasonInfos, so reasons appended in getReasonList appear after
        // notifyDataSetChanged.
        adapter = new ReasonRvAdapter(mContext, R.layout.item_bottom_dialog, reasonInfos);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes reasonInfos directly, which holds because the adapter displays
                // that same list.
                mView.getTvReason().setText(reasonInfos.get(position).getContent());
                reasonId=reasonInfos.get(position).getLeave_reason_id();
                bottomSheet.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);

        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheet.dismiss();
            }
        });
    }
    public void getReasonList(){
        NetClient.getInstance(mContext)
                .getNetApi2()
                .getReasonList()
                .compose(RxUtil.<BaseResponse<List<LeaveReasonInfo>>>rxSchedulers())
                .compose(RxUtil.<BaseResponse<List<LeaveReasonInfo>>>dialogSchedulers(mView,null))
                .subscribe(new MyObserver<BaseResponse<List<LeaveReasonInfo>>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<LeaveReasonInfo>> baseResponse) {
                        if (baseResponse.getStatus()==200){
                            // Appends without clearing, so a repeated call would list each reason
                            // twice.
                            for (LeaveReasonInfo info:baseResponse.getData()
                                 ) {
                                reasonInfos.add(info);
                            }
                            adapter.notifyDataSetChanged();
                        }else if (baseResponse.getStatus() == 100) {
                            // Status 100 ends the session: the user is cleared, the login screen
                            // opens and this screen closes.
                            ToastUitl.showShort(baseResponse.getMsg());
                            UserManager.getInstance().LoginOut();
                            LoginAndRegisterActivity.open(mContext);
                            ((Activity) mContext).finish();
                        }  else {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    public void showDialog() {
        // The sheet opens only after at least one reason has loaded. Before that, or when the
        // server returns none, calls do nothing.
        if (bottomSheet != null&&reasonInfos.size()>0) {
            bottomSheet.show();
        }
    }
    public void submit(){
        // Checks run in order: first the reason, then the text. Whitespace-only text counts as
        // empty because of trim.
        if (reasonId==-1){
            ToastUitl.showShort("请选择离场原因");
        }else if (TextUtils.isEmpty(mView.getEtReason().getText().toString().trim())){
            ToastUitl.showShort("请填写离场原因");
        }else {
            // The text is trimmed again here, so the server receives the same value that was
            // validated.
            NetClient.getInstance(mContext)
                    .getNetApi2()
                    .leaveReport(mView.getmatchId(),reasonId,mView.getEtReason().getText().toString().trim())
                    .compose(RxUtil.<BaseResponse>rxSchedulers())
                    .compose(RxUtil.<BaseResponse>dialogSchedulers(mView,null))
                    .subscribe(new MyObserver<BaseResponse>(mContext) {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // Only 200 counts as success. Unlike the other requests, status 100
                            // here just shows the message and does not log out.
                            if (baseResponse.getStatus()==200){
                                // The event is posted before finish, so listeners learn of the
                                // leave while this screen closes.
                                EventBus.getDefault().post(new LeaveRunningEvent());
                                ((Activity)mContext).finish();
                            } else {
                                ToastUitl.showShort(baseResponse.getMsg());
                            }
                        }
                    });
        }
    }
}
