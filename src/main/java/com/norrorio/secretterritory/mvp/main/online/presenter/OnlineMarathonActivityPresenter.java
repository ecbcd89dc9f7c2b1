/*
 * Shows a paged list of online marathon matches in a RecyclerView, with pull-to-refresh and
 * load-more. init sets up the list and the refresh layout, then fetches page 1 with a loading
 * dialog. Each successful response appends to infoList, which the adapter shares, and moves page
 * forward by one. Refresh empties the list and sets page back to 1 before fetching, while
 * load-more fetches whatever page is current. The isRefresh and isLoadMore flags record which
 * gesture started a request, so the response ends only that animation.
 */
package com.norrorio.secretterritory.mvp.main.online.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.main.online.activity.OnlineMarathonDetailActivity;
import com.norrorio.secretterritory.mvp.main.online.adapter.OnlineMarathonRvAdapter;
import com.norrorio.secretterritory.mvp.main.online.contract.OnlineMarathonActivityContract;
import com.norrorio.secretterritory.mvp.model.online.OnlineMarathonListInfo;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.TimeUtils;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OnlineMarathonActivityPresenter extends RxPresenter<OnlineMarathonActivityContract.View> implements OnlineMarathonActivityContract.Presenter {

    private LinearLayoutManager layoutManager;
    private OnlineMarathonRvAdapter adapter;
    /**
     * The next page to request. It starts at 1 and grows by one after each status-200 response,
     * including a response with no rows.
     */
    private int page = 1;
    /**
     * Set when a pull-to-refresh starts a request, and cleared once the response or a failure ends
     * the refresh animation.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    /**
     * The adapter is given this same list and it is never reassigned. Adding to it or clearing it
     * in place, then calling notifyDataSetChanged, updates the rows.
     */
    private List<OnlineMarathonListInfo.OnlineList> infoList = new ArrayList<>();

    @Inject
    public OnlineMarathonActivityPresenter() {
    }

    /**
     * The adapter is built before the first request, because a status-200 response calls
     * adapter.notifyDataSetChanged.
     */
    public void init() {
        initRecyclerView(mView.getRecyclerView());
        initSmartRefreshLayout();
        getList(true);
    }

    public void initRecyclerView(RecyclerView mRecyclerView) {
        layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new OnlineMarathonRvAdapter(mContext, R.layout.item_online_marathon, infoList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes infoList directly, since the adapter holds that same list.
                // The detail screen gets the match id and a type that TimeUtils works out from the
                // entry start and end times.
                OnlineMarathonDetailActivity.StartActivity((Activity) mContext, infoList.get(position).getMatch_id(), TimeUtils.getType(infoList.get(position).getEnter_start_time(), infoList.get(position).getEnter_end_time()));
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    public void initSmartRefreshLayout() {
        mView.getSmartRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With a zero delay, the reset runs as a posted message on the layout rather than
                // inside the refresh callback itself.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        // Clearing the list and notifying at once removes the old rows before page
                        // 1 returns. resetNoMoreData lets load-more work again after an earlier
                        // empty page.
                        page = 1;
                        infoList.clear();
                        mView.getSmartRefreshLayout().resetNoMoreData();
                        adapter.notifyDataSetChanged();
                        getList(false);

                    }
                }, 0);
            }
        });
        mView.getSmartRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Waits 500 ms, then requests the current page, which the last success has already
                // moved forward.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = true;
                        getList(false);
                    }
                }, 500);
            }
        });
    }

    /**
     * Example: after a refresh, page is 1. A success appends the page-1 rows and sets page to 2,
     * so the next load-more asks for page 2. The flag chooses the dialog transformer for the first
     * load and a second plain scheduler transformer otherwise.
     */
    public void getList(boolean isShowLoadingDialog) {
        NetClient.getInstance(mContext).getNetApi2().getOnlineList(page)
                .compose(RxUtil.rxSchedulers())
                .compose(isShowLoadingDialog ? RxUtil.dialogSchedulers(mView, null) : RxUtil.rxSchedulers())
                .subscribe(new MyObserver<BaseResponse<OnlineMarathonListInfo>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base presenter's addSubscribe, so it
                        // is tracked there.
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse<OnlineMarathonListInfo> onlineMarathonListInfoBaseResponse) {
                        // Only status 200 changes the list or the page. Status 100 logs the user
                        // out and opens login. Any other status shows the message and ends the
                        // refresh or load-more.
                        if (onlineMarathonListInfoBaseResponse.getStatus() == 200) {
                            // Rows are appended, not replaced. A refresh works only because the
                            // list was already cleared before this request.
                            for (OnlineMarathonListInfo.OnlineList info : onlineMarathonListInfoBaseResponse.getData().getData()) {
                                infoList.add(info);
                            }
                            if (onlineMarathonListInfoBaseResponse.getData().getData().size() > 0) {
                                adapter.notifyDataSetChanged();
                            }
                            if (isRefresh) {
                                mView.getSmartRefreshLayout().finishRefresh();
                                // This runs before the empty-page check below, so an empty first
                                // page after a refresh still ends in the no-more state.
                                mView.getSmartRefreshLayout().setNoMoreData(false);
                                isRefresh = false;
                            }
                            if (isLoadMore) {
                                mView.getSmartRefreshLayout().finishLoadMore();
                                isLoadMore = false;
                            }
                            // An empty page tells the layout there is no more data, which blocks
                            // load-more until a refresh calls resetNoMoreData. Page still moves
                            // forward by one.
                            if (onlineMarathonListInfoBaseResponse.getData().getData().size() == 0) {
                                mView.getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                            }
                            page = page + 1;
                        } else if (onlineMarathonListInfoBaseResponse.getStatus() == 100) {
                            ToastUitl.showShort(onlineMarathonListInfoBaseResponse.getMsg());
                            // The session is dropped, login is opened and this screen finishes.
                            // mContext has to be an Activity for the cast.
                            UserManager.getInstance().LoginOut();
                            LoginAndRegisterActivity.open(mContext);
                            ((Activity) mContext).finish();
                        } else {
                            ToastUitl.showShort(onlineMarathonListInfoBaseResponse.getMsg());
                            finishLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // MyObserver's own error handling runs first, and then both animations are
                        // ended.
                        super.onError(e);
                        finishLoading();
                    }
                });
    }

    /** Ends a refresh or load-more that brought no page, so the list can be pulled again. */
    private void finishLoading() {
        // Ends both animations and clears both flags, whichever gesture started the request. Page
        // stays the same, so the next pull asks for that page again.
        mView.getSmartRefreshLayout().finishRefresh();
        mView.getSmartRefreshLayout().finishLoadMore();
        isRefresh = false;
        isLoadMore = false;
    }
}
