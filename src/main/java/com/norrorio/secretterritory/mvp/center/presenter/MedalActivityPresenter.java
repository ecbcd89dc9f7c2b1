/*
 * Loads medal data from the network into a non-scrolling list and a view header. init first builds
 * the list around the shared list field, then starts getMedalInfo. On status 200 the response
 * appends entries to that field and refreshes the adapter. Status 100 logs the user out and sends
 * them to the login screen, and any other status shows the server's message.
 */
package com.norrorio.secretterritory.mvp.center.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.center.adapter.MedalRvAdapter;
import com.norrorio.secretterritory.mvp.center.contract.MedalActivityContract;
import com.norrorio.secretterritory.mvp.model.center.MedalInfo;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.ToastUitl;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MedalActivityPresenter extends RxPresenter<MedalActivityContract.View> implements MedalActivityContract.Presenter {

    private LinearLayoutManager layoutManager;
    private MedalRvAdapter adapter;

    @Inject
    public MedalActivityPresenter() {

    }

    /**
     * This field is shared by the adapter and the response handler; the handler appends to it and
     * then asks the adapter to refresh.
     */
    List<MedalInfo.MedalList> list = new ArrayList<>();

    /**
     * The order matters: the response handler uses adapter, which is null until initRecyclerView
     * has run.
     */
    public void init() {
        initRecyclerView(mView.getRecyclerView());
        getMedalInfo();
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        // An anonymous subclass that reports no vertical scrolling, so this list never scrolls by
        // itself.
        layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);

        // getMedalInfo later appends to list and calls notifyDataSetChanged, without ever giving
        // the adapter a new list.
        adapter = new MedalRvAdapter(mContext, R.layout.item_medal_rv, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public MedalRvAdapter getMedalRvAdapter() {
        return adapter;
    }

    public void getMedalInfo() {
        // The request is composed with RxUtil's scheduler transformer and then its dialog
        // transformer, which receives the view and null, before MyObserver subscribes.
        NetClient.getInstance(mContext).getNetApi2()
                .getMedalInfo()
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.dialogSchedulers(mView, null))
                .subscribe(new MyObserver<BaseResponse<MedalInfo>>(mContext) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the Disposable with RxPresenter through addSubscribe rather
                        // than keeping it here.
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse<MedalInfo> baseResponse) {
                        // upDateUi receives the whole data object before the list changes. Entries
                        // are added after whatever list already holds, since nothing here clears
                        // it.
                        if (baseResponse.getStatus() == 200) {
                            mView.upDateUi(baseResponse.getData());

                            // A null grade list would throw here, after upDateUi has already run
                            // and with the adapter not refreshed.
                            for (MedalInfo.MedalList medalList : baseResponse.getData().getMedal_grade_list()) {
                                list.add(medalList);
                            }


                            // One full refresh after all entries are added, rather than one per
                            // entry.
                            adapter.notifyDataSetChanged();
                        } else if (baseResponse.getStatus() == 100) {
                            //token过期
                            ToastUitl.showShort(baseResponse.getMsg());
                            // Shows the server message, clears the user session, opens the login
                            // screen and then finishes this screen. The cast needs mContext to be
                            // an Activity, or a ClassCastException is thrown.
                            UserManager.getInstance().LoginOut();
                            LoginAndRegisterActivity.open(mContext);
                            ((Activity) mContext).finish();
                        } else {
                            // Any other status only shows the message; list and adapter stay as
                            // they were.
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }
}
