/*
 * Runs the home screen list. The list has four fixed section rows, and two network requests fill
 * the banner and news data shown in them. The adapter is built once over mData, bannerLists and
 * infoList. Each response appends to one of those lists and then calls notifyDataSetChanged so the
 * rows redraw. init() must run before either request, since both callbacks use the adapter.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.mvp.main.adapter.HomeMultipleItemAdapter;
import com.norrorio.secretterritory.mvp.main.contract.MainFragmentContract;
import com.norrorio.secretterritory.mvp.model.main.HomeMultipleEntity;
import com.norrorio.secretterritory.mvp.model.main.InformationInfo;
import com.norrorio.secretterritory.mvp.model.main.MainBannerInfo;
import com.norrorio.secretterritory.network.NetClient;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainFragmentPresenter extends RxPresenter<MainFragmentContract.View> implements MainFragmentContract.Presenter {

    /**
     * Holds one marker entry per row type; their order is the order the rows appear: banner,
     * buttons, match, news.
     */
    private List<HomeMultipleEntity> mData = new ArrayList<>();
    private HomeMultipleItemAdapter adapter;
    private LinearLayoutManager layoutManager;
    private boolean isRefresh = false;
    /**
     * Passed to the adapter at construction. The banner callback adds to this same list object.
     */
    private List<MainBannerInfo> bannerLists = new ArrayList<>();
    /**
     * Filled by the information request; the adapter receives this same list object.
     */
    private List<InformationInfo.InfoData> infoList = new ArrayList<>();

    @Inject
    public MainFragmentPresenter() {
    }

    /**
     * The adapter is created before getBanner() and getInformationList() run, because their
     * callbacks call notifyDataSetChanged on it.
     */
    public void init() {
        mData.add(new HomeMultipleEntity(HomeMultipleEntity.TYPE_BANNER));
        mData.add(new HomeMultipleEntity(HomeMultipleEntity.TYPE_BUTTON));
        mData.add(new HomeMultipleEntity(HomeMultipleEntity.TYPE_MATCH));
        mData.add(new HomeMultipleEntity(HomeMultipleEntity.TYPE_NEWS));
        layoutManager = new LinearLayoutManager(mContext);
        mView.getRecyclerView().setLayoutManager(layoutManager);
        adapter = new HomeMultipleItemAdapter(mContext, mData, bannerLists, infoList);
        mView.getRecyclerView().setAdapter(adapter);
        // Only refresh is enabled on the refresh layout; load-more is switched off.
        mView.getSmartRefreshLayout().setEnableLoadMore(false);
        getBanner();
        getInformationList();
    }

    /**
     * Both RxUtil transformers are applied before subscribing, and the view is passed to
     * dialogSchedulers.
     */
    public void getBanner() {
        NetClient.getInstance(mContext).getNetApi()
                .getBanner()
                .compose(RxUtil.aListTSchedulers())
                .compose(RxUtil.dialogSchedulers(mView, null))
                .subscribe(new MyObserver<List<MainBannerInfo>>(mContext) {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MainBannerInfo> baseResponse) {
                        // Each banner is appended and the adapter notified. An empty response adds
                        // nothing and sends no notification.
                        for (MainBannerInfo mainBannerInfo : baseResponse) {
                            bannerLists.add(mainBannerInfo);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The request is always made with the fixed arguments 1 and 1. Each call appends to infoList
     * without clearing it.
     */
    public void getInformationList() {
        NetClient.getInstance(mContext).getNetApi()
                .getInformationList(1, 1)
                .compose(RxUtil.aTSchedulers())
                .compose(RxUtil.dialogSchedulers(mView, null))
                .subscribe(new MyObserver<InformationInfo>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InformationInfo baseResponse) {
                        for (InformationInfo.InfoData infoData : baseResponse.getData()) {
                            infoList.add(infoData);
                        }
                        // Notifies once after the loop, even when getData() yields no items.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

}
