/*
 * Shows the detail of one online marathon in a RecyclerView that the presenter fills, using the
 * match_id and timeType read from the launch intent. The activity is registered on the default
 * EventBus from initEventAndData until onDestroy. While registered, a sign-up event forwards the
 * chosen goods item to FinishInfoActivity as a sticky ProductsDeliveryEvent. A payment-success
 * event makes the presenter reset and fetch the detail again.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.event.OrderPaySuccessEvent;
import com.norrorio.secretterritory.event.ProductsDeliveryEvent;
import com.norrorio.secretterritory.event.ToSignUpEvent;
import com.norrorio.secretterritory.mvp.main.online.contract.OnlineMarathonDetailActivityContract;
import com.norrorio.secretterritory.mvp.main.online.presenter.OnlineMarathonDetailActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.utils.ToastUitl;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlineMarathonDetailActivity extends BaseActivity<OnlineMarathonDetailActivityPresenter> implements OnlineMarathonDetailActivityContract.View {

    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds -1 when the intent has no "match_id" extra, for example when the screen is started
     * through open().
     */
    private int match_id;
    /**
     * The -1 initializer is replaced in initEventAndData, which also falls back to -1 when the
     * extra is missing.
     */
    private int timeType = -1;

    /**
     * Starts the screen with no extras, so getMatchId and getTimeType both return -1.
     */
    public static void open(Context activity) {
        IntentUtil.startActivity(activity, OnlineMarathonDetailActivity.class);
    }

    /**
     * 启动活动
     *
     * @param context
     * @param match_id
     */
    public static void StartActivity(Activity context, int match_id, int timeType) {
        // The keys "match_id" and "timeType" must match the ones read in initEventAndData, or the
        // values fall back to -1.
        Intent intent = new Intent(context, OnlineMarathonDetailActivity.class);
        intent.putExtra("match_id", match_id);
        intent.putExtra("timeType", timeType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_online_marathon_detail;
    }

    @Override
    protected void initEventAndData() {
        // Registration is paired with the unregister in onDestroy. Until then the bus holds a
        // reference to this activity and keeps delivering events to it.
        EventBus.getDefault().register(this);
        match_id = getIntent().getIntExtra("match_id", -1);
        timeType = getIntent().getIntExtra("timeType", -1);
        top_toolbar.setTitle(getResources().getString(R.string.text_online_marathon));
        top_toolbar.setActionIcon(R.mipmap.fenxiang, 0);
        top_toolbar.setOnBackTitleListener(new BlackStyleBackTitleBar.OnBackTitleListener() {
            @Override
            public void onClickActionText(BlackStyleBackTitleBar titleBar, TextView tvAction) {
                ToastUitl.showLong("分享");
            }
        });
        // init runs after the intent values are read, so getMatchId and getTimeType already return
        // them when the presenter asks.
        mPresenter.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }


    @Override
    public int getMatchId() {
        return match_id;
    }

    @Override
    public int getTimeType() {
        return timeType;
    }

    @Override
    public BlackStyleBackTitleBar getTitleBar() {
        return top_toolbar;
    }

    /*订单信息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddressEvent(ToSignUpEvent event) {
        // The event position indexes into the presenter's goods list. The item is posted as sticky
        // before FinishInfoActivity starts, so that screen still receives it when it registers
        // later.
        EventBus.getDefault().postSticky(new ProductsDeliveryEvent(mPresenter.getGoodsList().get(event.getPosition())));
        FinishInfoActivity.StartActivity(this, match_id);
    }


    /*订单信息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderPaySuccessEvent(OrderPaySuccessEvent event) {
        // On each payment-success event, reSet is called first and getDetailInfo second, in this
        // order.
        mPresenter.reSet();
        mPresenter.getDetailInfo();
    }


}
