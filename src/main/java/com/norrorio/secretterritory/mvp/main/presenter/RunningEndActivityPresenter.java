/*
 * Shows the result of a finished run. init() attaches an adapter to the view's RecyclerView, sets
 * up the video player and then starts two requests. getRunData loads the run for the view's match
 * order id, hands the whole result to the view and appends each per-kilometer entry to list, which
 * the adapter displays. getVideoInfo loads single page 4 for the view, and a status of 100 logs
 * the user out and opens the login screen; both requests register their Disposable with
 * addSubscribe.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.main.online.adapter.EndTimeRvAdapter;
import com.norrorio.secretterritory.mvp.main.online.contract.RunningEndActivityContract;
import com.norrorio.secretterritory.mvp.model.main.TipsInfo;
import com.norrorio.secretterritory.mvp.model.online.RunEndInfo;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.CustomVideoPlayer;
import com.norrorio.secretterritory.widget.JzViewOutlineProvider;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RunningEndActivityPresenter extends RxPresenter<RunningEndActivityContract.View> implements RunningEndActivityContract.Presenter {
    private EndTimeRvAdapter adapter;
    /**
     * The adapter is built on this same list object, so appending to it and calling
     * notifyDataSetChanged is how rows appear.
     */
    List<RunEndInfo.PerKm> list = new ArrayList<>();
    private LinearLayoutManager layoutManager;


    @Inject
    public RunningEndActivityPresenter() {
    }

    /**
     * initRecycler must come before getRunData, because onNext there calls notifyDataSetChanged on
     * the adapter that initRecycler creates.
     */
    public void init() {
        initRecycler(mView.getRecyclerView());
        initVideoPlayer(mView.getPlayer());
        getRunData();
        getVideoInfo();
    }

    /**
     * setOutlineProvider and setClipToOutline are View methods from API level 21, which is what
     * the NewApi lint check would flag.
     */
    @SuppressLint("NewApi")
    public void initVideoPlayer(CustomVideoPlayer player) {
        player.setAllowPlay(true);
        player.setUp("http://vd2.bdstatic.com/mda-jjigcjfajp7qmt7t/sc/mda-jjigcjfajp7qmt7t.mp4", "", 0);
        Glide.with(mContext).load(R.mipmap.photo_before).into(player.thumbImageView);
        player.setOutlineProvider(new JzViewOutlineProvider(20.0F));
        player.setClipToOutline(true);
    }

    public void initRecycler(RecyclerView recycler) {
        layoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(layoutManager);
        adapter=new EndTimeRvAdapter(mContext,R.layout.item_end_time,list);
        recycler.setAdapter(adapter);
    }

    public void getRunData() {
        NetClient.getInstance(mContext).getNetApi2().getRunningdata(mView.getMatchOrderId())
                .compose(RxUtil.<BaseResponse<RunEndInfo>>rxSchedulers())
                .compose(RxUtil.<BaseResponse<RunEndInfo>>dialogSchedulers(mView, null))
                .subscribe(new MyObserver<BaseResponse<RunEndInfo>>(mContext) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse<RunEndInfo> baseResponse) {
                        // 200 is the only success status here; any other status shows the server
                        // message. Entries are appended without clearing list first, so a second
                        // call lists each kilometer again.
                        if (baseResponse.getStatus() == 200) {
                            mView.setData(baseResponse.getData());
                            for (RunEndInfo.PerKm perKm : baseResponse.getData().getPace_per_kilometer()) {
                                list.add(perKm);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    public void getVideoInfo() {
        NetClient.getInstance(mContext).getNetApi().getSingleIndex(4)
                .compose(RxUtil.<BaseResponse<TipsInfo>>rxSchedulers())
                .subscribe(new MyObserver<BaseResponse<TipsInfo>>(mContext) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse<TipsInfo> baseResponse) {
                        // Status 100 shows the message, logs out through UserManager, opens the
                        // login screen and finishes the current screen, which requires mContext to
                        // be an Activity.
                        if (baseResponse.getStatus() == 200) {
                            mView.setVideoInfo(baseResponse.getData());
                        } else if (baseResponse.getStatus() == 100) {
                            ToastUitl.showShort(baseResponse.getMsg());
                            UserManager.getInstance().LoginOut();
                            LoginAndRegisterActivity.open(mContext);
                            ((Activity) mContext).finish();
                        } else {
                            ToastUitl.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Returns the live list that the adapter reads, not a copy.
     */
    @Override
    public List<RunEndInfo.PerKm> getList() {
        return list;
    }

    @Override
    public EndTimeRvAdapter getAdapter() {
        return adapter;
    }
}
