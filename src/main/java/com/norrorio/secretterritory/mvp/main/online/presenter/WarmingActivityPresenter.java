/*
 * Backs a screen for reporting a problem during a match. A bottom sheet offers camera or gallery,
 * and the chosen image path comes back through avatar. avatar uploads the image and keeps the
 * returned URL. submit sends the match id, that URL and the typed message. init must run before
 * showDialog, because the sheet is only built there. A successful report posts a LeaveRunningEvent
 * on the default EventBus and closes the activity.
 */
package com.norrorio.secretterritory.mvp.main.online.presenter;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.event.LeaveRunningEvent;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.main.adapter.BottomDialogRvAdapter;
import com.norrorio.secretterritory.mvp.main.online.contract.WarmingActivityContract;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.LogUtil;
import com.norrorio.secretterritory.utils.ToastUitl;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class WarmingActivityPresenter extends RxPresenter<WarmingActivityContract.View> implements WarmingActivityContract.Presenter{
    /**
     * Built once by init; null before that, so showDialog needs init first.
     */
    BottomSheetDialog bottomSheet;
    /**
     * Stays null until an upload succeeds and is sent as-is by submit, so a report can go out
     * without an image; each successful upload replaces it.
     */
    private String imageUrl = null;
    @Inject
    public WarmingActivityPresenter(){}

    public void init(){
        initBottomDialog();
    }

    private void initBottomDialog(){
        List<String> list = new ArrayList<>();
        // Order matters: position 0 triggers the camera and every other position the gallery.
        list.add("拍照");
        list.add("从相册选择");
        bottomSheet = new BottomSheetDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_layout,null,false);
        bottomSheet.setCancelable(true);
        bottomSheet.setContentView(view);
        // Clears the background of the sheet's container so only the inflated layout's own
        // background shows.
        bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        TextView textViewCancel = (TextView) view.findViewById(R.id.tv_cancel);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        BottomDialogRvAdapter adapter = new BottomDialogRvAdapter(mContext,R.layout.item_bottom_dialog,list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any position other than 0 opens the gallery; the sheet is dismissed after either
                // choice.
                if (position==0){
                    mView.pickFromCamera();
                }else {
                    mView.pickFromGalary();
                }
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

    public void showDialog(){
        bottomSheet.show();
    }

    public void avatar(String mImagePickerFilePath){
        // A null path is ignored and imageUrl keeps its previous value.
        if (mImagePickerFilePath!=null){
            LogUtil.d("图片-----》"+mImagePickerFilePath);
            File file = new File(mImagePickerFilePath);
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"),file);
            NetClient.getInstance(mContext).getNetApi2().uploadPic(photoRequestBody)
                    .compose(RxUtil.rxSchedulers())
                    .compose(RxUtil.dialogSchedulers(mView,null))
                    .subscribe(new MyObserver<BaseResponse<String>>(mContext){
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Hands the subscription to addSubscribe, so the presenter keeps hold
                            // of the running upload.
                            addSubscribe(d);
                        }

                        @Override
                        public void onNext(BaseResponse<String> baseResponse) {
                            // Status 200 stores the URL; 100 is handled as a lost login (log out,
                            // open login, close the screen); anything else only shows the server's
                            // message.
                            if (baseResponse.getStatus()==200){
                                ToastUitl.showShort("上传成功");
                                imageUrl = baseResponse.getData();
                            }else if (baseResponse.getStatus()==100) {
                                ToastUitl.showShort(baseResponse.getMsg());
                                UserManager.getInstance().LoginOut();
                                LoginAndRegisterActivity.open(mContext);
                                ((Activity) mContext).finish();
                            }else{
                                ToastUitl.showShort(baseResponse.getMsg());
                            }
                        }
                    });

        }
    }

    public void submit(int matchId,String message){
        // TextUtils.isEmpty rejects both null and "", so no request is sent without a description.
        if (TextUtils.isEmpty(message)){
            ToastUitl.showShort("请描述遇到的问题");
            return ;
        }
        NetClient.getInstance(mContext).getNetApi2()
                .warning(matchId,imageUrl,message).compose(RxUtil.rxSchedulers())
                .compose(RxUtil.dialogSchedulers(mView,null))
                .subscribe(new MyObserver<BaseResponse>(mContext){
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getStatus()==200){
                            // Subscribers to LeaveRunningEvent hear of the report before this
                            // screen closes.
                            EventBus.getDefault().post(new LeaveRunningEvent());
                            ToastUitl.showShort("提交成功");
                            ((Activity) mContext).finish();

                        }else {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }
}
