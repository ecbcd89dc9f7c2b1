/*
 * Loads one match's details and then its product list, and builds a multi-type RecyclerView whose
 * rows depend on what came back. init calls getDetailInfo, which on status 200 stores the detail
 * and sign-up flag and then calls getProducts. That call fills goodsInfo and calls
 * initRecyclerView, either on success or on error. The adapter is handed the same mData,
 * detailInfo and goodsInfo objects, so the rows are built only after both requests. A status of
 * 100 in either response logs the user out and opens login.
 */
package com.norrorio.secretterritory.mvp.main.online.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.base.RxPresenter;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.manager.UserManager;
import com.norrorio.secretterritory.mvp.main.online.adapter.OnlineDetailMultipleItemAdapter;
import com.norrorio.secretterritory.mvp.main.online.contract.OnlineMarathonDetailActivityContract;
import com.norrorio.secretterritory.mvp.model.online.OnlineDetailInfo;
import com.norrorio.secretterritory.mvp.model.online.OnlineDetailMultipleEntity;
import com.norrorio.secretterritory.mvp.model.online.PeripheralProductInfo;
import com.norrorio.secretterritory.mvp.user.activity.LoginAndRegisterActivity;
import com.norrorio.secretterritory.network.NetClient;
import com.norrorio.secretterritory.utils.ToastUitl;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OnlineMarathonDetailActivityPresenter extends RxPresenter<OnlineMarathonDetailActivityContract.View> implements OnlineMarathonDetailActivityContract.Presenter {

    private LinearLayoutManager layoutManager;
    private OnlineDetailMultipleItemAdapter adapter;

    private List<OnlineDetailMultipleEntity> mData = new ArrayList<>();
    /**
     * Starts as an empty object and is replaced by the response data on status 200.
     */
    private OnlineDetailInfo detailInfo = new OnlineDetailInfo();
    private List<PeripheralProductInfo> goodsInfo = new ArrayList<>();

    /**
     * Copied from the detail response's is_match_order. A value of 1 picks the signed-up rows in
     * initRecyclerView, and any other value picks the full rows.
     */
    private int isSignUp = 0;

    @Inject
    public OnlineMarathonDetailActivityPresenter() {
    }

    public void init() {
        getDetailInfo();
    }

    /**
     * Adds row types to mData in display order. An image row comes first if the detail has an
     * image. For a signed-up user, one signed-up row follows if an order exists. Otherwise it adds
     * a content row, then a product row if goodsInfo is not empty, then a detail row if there is
     * content text. Example: an image, not signed up, two products and no content text give image,
     * content and product rows.
     */
    public void initRecyclerView(RecyclerView mRecyclerView) {
        if (!TextUtils.isEmpty(detailInfo.getImg())) {
            mData.add(new OnlineDetailMultipleEntity(OnlineDetailMultipleEntity.TYPE_IMAGE));
        }
        if (isSignUp == 1) {
            if (detailInfo.getMatch_order() != null) {
                mData.add(new OnlineDetailMultipleEntity(OnlineDetailMultipleEntity.TYPE_HAD_SIGNUP));
            }
        } else {

            mData.add(new OnlineDetailMultipleEntity(OnlineDetailMultipleEntity.TYPE_CONTENT));
            if (goodsInfo.size() > 0) {
                mData.add(new OnlineDetailMultipleEntity(OnlineDetailMultipleEntity.TYPE_CENTER_RV));
            }
            if (!TextUtils.isEmpty(detailInfo.getContent())) {
                mData.add(new OnlineDetailMultipleEntity(OnlineDetailMultipleEntity.TYPE_DETAIL_CONTENT));
            }
        }
        layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        // A new adapter is created on each call. Because it takes the current detailInfo, that
        // field must already hold the response.
        adapter = new OnlineDetailMultipleItemAdapter(mContext, mData, detailInfo, goodsInfo);
        mRecyclerView.setAdapter(adapter);
    }

    public void getDetailInfo() {
        // The match id comes from the view, and the dialog transformer shows a loading dialog for
        // this request.
        NetClient.getInstance(mContext).getNetApi2().getMatchDetail(mView.getMatchId())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.dialogSchedulers(mView, null))
                .subscribe(new MyObserver<BaseResponse<OnlineDetailInfo>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse<OnlineDetailInfo> onlineDetailInfoBaseResponse) {
                        if (onlineDetailInfoBaseResponse.getStatus() == 200) {
                            // The title and the sign-up flag are set before the product request
                            // starts, so the later row building sees them.
                            detailInfo = onlineDetailInfoBaseResponse.getData();
                            mView.getTitleBar().setTitle(detailInfo.getMatch_name());
                            isSignUp = onlineDetailInfoBaseResponse.getData().getIs_match_order();
                            getProducts();
                        } else if (onlineDetailInfoBaseResponse.getStatus() == 100) {
                            ToastUitl.showShort(onlineDetailInfoBaseResponse.getMsg());
                            UserManager.getInstance().LoginOut();
                            LoginAndRegisterActivity.open(mContext);
                            ((Activity) mContext).finish();
                        } else {
                            // Other statuses only show the message; the product request never
                            // starts, so no list is built.
                            ToastUitl.showShort(onlineDetailInfoBaseResponse.getMsg());
                        }
                    }
                });
    }

    public void getProducts() {
        NetClient.getInstance(mContext).getNetApi2().getMatchGoods(mView.getMatchId())
                .compose(RxUtil.rxSchedulers())
                .compose(RxUtil.dialogSchedulers(mView, null))
                .subscribe(new MyObserver<BaseResponse<List<PeripheralProductInfo>>>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<PeripheralProductInfo>> listBaseResponse) {
                        if (listBaseResponse.getStatus() == 200) {
                            // Appends to goodsInfo, which getGoodsList returns and the adapter
                            // also receives.
                            for (PeripheralProductInfo info : listBaseResponse.getData()) {
                                goodsInfo.add(info);
                            }
                            // The rows are built only here, after products arrive, because the
                            // product row depends on goodsInfo not being empty.
                            initRecyclerView(mView.getRecyclerView());
                            //传递时间状态
                            adapter.setTimeType(mView.getTimeType());
                            // setTimeType is called on the adapter that initRecyclerView just
                            // created, before the data change is signalled.
                            adapter.notifyDataSetChanged();
                        } else if (listBaseResponse.getStatus() == 100) {
                            ToastUitl.showShort(listBaseResponse.getMsg());
                            UserManager.getInstance().LoginOut();
                            LoginAndRegisterActivity.open(mContext);
                            ((Activity) mContext).finish();
                        } else {
                            // For statuses other than 200 and 100, only the message is shown, and
                            // no list is built.
                            ToastUitl.showShort(listBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed product request still builds the list, with no new products
                        // added, so the detail rows still appear.
                        initRecyclerView(mView.getRecyclerView());
                        //传递时间状态
                        adapter.setTimeType(mView.getTimeType());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Clears the shared row and product lists in place, sets detailInfo to null, and then
     * refreshes the adapter. The adapter has to exist already, so this call has to follow a
     * finished product request.
     */
    public void reSet() {
        mData.clear();
        goodsInfo.clear();
        detailInfo = null;
        adapter.notifyDataSetChanged();
    }

    @Override
    public List<PeripheralProductInfo> getGoodsList() {
        // Returns the live list itself, so callers see any later additions or clears.
        return goodsInfo;
    }

    @Override
    public int getIsSignUp() {
        return isSignUp;
    }
}
