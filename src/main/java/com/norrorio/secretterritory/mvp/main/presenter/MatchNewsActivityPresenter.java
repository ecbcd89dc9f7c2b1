/*
 * Drives a paged news list: it wires pull-to-refresh and load-more on the view's
 * SmartRefreshLayout, binds a RecyclerView adapter to infoList, and fetches pages from the network
 * API. All three paths end in getInformationList, whose response handler appends the returned
 * items to infoList, redraws the adapter and advances page. The flags isRefresh and isLoadMore
 * record which gesture started the current request, so the response or error handler can close the
 * matching indicator. init builds the listeners and the adapter before the first fetch, because
 * the refresh and response code both call adapter.
 */
package com.norrorio.secretterritory.mvp.main.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.mvp.main.activity.NewsDetailActivity;
import com.norrorio.secretterritory.mvp.main.adapter.MatchNewsRvAdapter;
import com.norrorio.secretterritory.mvp.main.contract.MatchNewsActivityContract;
import com.norrorio.secretterritory.mvp.model.main.InformationInfo;
import com.norrorio.secretterritory.network.NetClient;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MatchNewsActivityPresenter extends RxPresenter<MatchNewsActivityContract.View>  implements MatchNewsActivityContract.Presenter {
    @Inject
    public MatchNewsActivityPresenter() {
    }

    /**
     * Next page number to request: starts at 1, goes back to 1 on refresh, and goes up by one
     * after every successful response, so load-more always asks for the page after the last one
     * received.
     */
    private int page=1;
    /**
     * Set by the refresh listener and cleared when its request ends, so only a refresh-started
     * request calls finishRefresh.
     */
    private boolean isRefresh=false;
    /**
     * Set by the load-more listener and cleared when its request ends, so only a load-more-started
     * request calls finishLoadMore.
     */
    private boolean isLoadMore=false;
    private LinearLayoutManager layoutManager;
    private MatchNewsRvAdapter adapter;
    /**
     * Rows shown by the adapter; they are cleared and appended in place and each change is
     * followed by notifyDataSetChanged, and item clicks index into this same list by position.
     */
    private List<InformationInfo.InfoData> infoList=new ArrayList<>();

    @Override
    public void init() {
        initSmartRefreshLayout();
        initRecyclerView();

        // Only the first load passes true to get the progress dialog; refresh and load-more pass
        // false because the refresh layout already shows its own header or footer.
        getInformationList(true);
    }

    public void initSmartRefreshLayout() {


        mView.getSmartRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Order matters: page returns to 1 and the list is emptied before the
                        // request, so the first page replaces the old rows instead of being
                        // appended after them; resetNoMoreData lets load-more work again after an
                        // earlier empty page ended it.
                        isRefresh = true;
                        page=1;
                        infoList.clear();
                        mView.getSmartRefreshLayout().resetNoMoreData();
                        adapter.notifyDataSetChanged();
                        getInformationList(false);
                    }
                }, 0);
            }
        });


        mView.getSmartRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Waits 500 ms, then requests the current value of page, which the previous
                // response already advanced.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = true;
                        getInformationList(false);
                    }
                }, 500);
            }
        });
    }

    public void initRecyclerView() {
        layoutManager = new LinearLayoutManager(mContext);
        mView.getRecyclerView().setLayoutManager(layoutManager);
        adapter = new MatchNewsRvAdapter(mContext, R.layout.item_news_rv, infoList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row, looking up its id in infoList at the
                // same position.
                NewsDetailActivity.StartActivity((Activity) mContext,infoList.get(position).getInformation_id());
            }
        });
        mView.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void getInformationList(boolean isShowProgress) {
        // isShowProgress picks between RxUtil.dialogSchedulers with the view and plain
        // RxUtil.rxSchedulers as the second transformer.
        NetClient.getInstance(mContext).getNetApi().getInformationList(2,page)
                .compose(RxUtil.aTSchedulers())
                .compose(isShowProgress ? RxUtil.dialogSchedulers(mView, null) : RxUtil.rxSchedulers())
                .subscribe(new MyObserver<InformationInfo>(mContext) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the RxPresenter base instead of dropping it.
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(InformationInfo baseResponse) {
                        // New items go after the existing ones; a refresh has already cleared the
                        // list, so there they become the only rows.
                        for (InformationInfo.InfoData infoData:baseResponse.getData()){
                            infoList.add(infoData);
                        }

                        adapter.notifyDataSetChanged();

                        if (isRefresh) {
                            mView.getSmartRefreshLayout().finishRefresh();
                            mView.getSmartRefreshLayout().setNoMoreData(false);
                            isRefresh = false;
                        }

                        if (isLoadMore) {
                            mView.getSmartRefreshLayout().finishLoadMore();
                            isLoadMore = false;
                        }
                        // An empty page makes the layout show its no-more-data state and stop
                        // load-more until a refresh calls resetNoMoreData; for example, if page 3
                        // comes back with 0 items, load-more stops and page still becomes 4.
                        if (baseResponse.getData().size() == 0) {
                            mView.getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                        }

                        // Runs after every successful response, empty or not: the first load
                        // fetches page 1 and leaves 2, so the next load-more fetches page 2.
                        page++;

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed call ends the refresh or load-more too, so the list can be
                        // pulled again.
                        mView.getSmartRefreshLayout().finishRefresh();
                        mView.getSmartRefreshLayout().finishLoadMore();
                        // page is left unchanged on failure, so the next load-more asks for the
                        // same page again.
                        isRefresh = false;
                        isLoadMore = false;
                    }

                });


    }
}
