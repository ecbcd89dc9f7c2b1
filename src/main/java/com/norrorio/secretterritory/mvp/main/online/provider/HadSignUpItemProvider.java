/*
 * Binds the "already signed up" card of an online match detail list from one OnlineDetailInfo and
 * a list of peripheral products given at construction. Each bind rebuilds a horizontal product
 * list, fills the time, order, payment and price fields from the match order, and styles the start
 * button by match status. Only status 2 makes the button active; tapping it then opens the
 * countdown screen and posts a sticky StartRunEvent with the match id and match-order id. The card
 * is drawn from the stored detailInfo, not from the data argument.
 */
package com.norrorio.secretterritory.mvp.main.online.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.event.StartRunEvent;
import com.norrorio.secretterritory.mvp.main.online.activity.CountDownActivity;
import com.norrorio.secretterritory.mvp.main.online.activity.HadSignDetailActivity;
import com.norrorio.secretterritory.mvp.main.online.adapter.DPeripheraGoodsRvAdapter;
import com.norrorio.secretterritory.mvp.model.online.OnlineDetailInfo;
import com.norrorio.secretterritory.mvp.model.online.OnlineDetailMultipleEntity;
import com.norrorio.secretterritory.mvp.model.online.PeripheralProductInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HadSignUpItemProvider extends BaseItemProvider<OnlineDetailMultipleEntity, BaseViewHolder> {
    private Context context;
    private LinearLayoutManager layoutManager;
    /**
     * Replaced on every bind by initRecyclerView, so it refers to the adapter of the most recently
     * bound row.
     */
    private DPeripheraGoodsRvAdapter adapter;
    private OnlineDetailInfo detailInfo;
    private List<PeripheralProductInfo> goodsInfo;

    public HadSignUpItemProvider(Context context, OnlineDetailInfo detailInfo, List<PeripheralProductInfo> goodsInfo) {
        this.context = context;
        this.detailInfo = detailInfo;
        this.goodsInfo = goodsInfo;
    }

    @Override
    public int viewType() {
        return OnlineDetailMultipleEntity.TYPE_HAD_SIGNUP;
    }

    @Override
    public int layout() {
        return R.layout.item_had_sign_up;
    }

    @Override
    public void convert(BaseViewHolder helper, OnlineDetailMultipleEntity data, int position) {
        // Rebuilt on each bind, so a recycled view gets a fresh layout manager and adapter over
        // the same goodsInfo list.
        initRecyclerView(helper.getView(R.id.rv_goods));
        // The time range is start and end joined by a hyphen, so start A and end B show as "A-B"
        // with no reformatting.
        helper.setText(R.id.tv_time,detailInfo.getActivity_start_time()+"-"+detailInfo.getActivity_end_time());
        // Concatenating with an empty string turns the order number into text whatever its type; a
        // null value would show as "null".
        helper.setText(R.id.tv_order_id,""+detailInfo.getMatch_order().getOrder_sn());
        // Only codes 1 and 2 set a label; any other code leaves the label text as the view already
        // had it.
        switch (detailInfo.getMatch_order().getPay_status()){
            case 1:
                helper.setText(R.id.tv_pay_status,"已支付");
                break;
            case 2:
                helper.setText(R.id.tv_pay_status,"未支付");
                break;
        }
        Glide.with(mContext).load(detailInfo.getMatch_order().getGoods_img()).into((ImageView) helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_name,detailInfo.getMatch_order().getGoods_name());
        helper.setText(R.id.tv_distance,detailInfo.getMatch_order().getEntries_name());
        // Prices get a currency sign prefix and are shown as returned, with no rounding or
        // formatting.
        helper.setText(R.id.tv_goods_prrice,"￥"+detailInfo.getMatch_order().getGoods_price());
        helper.setText(R.id.tv_postage,"邮费￥"+detailInfo.getMatch_order().getPostage());
        helper.setText(R.id.tv_all_price,"￥"+detailInfo.getMatch_order().getAll_price());
        helper.getView(R.id.r_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs mContext to be an Activity, or the click throws a
                // ClassCastException.
                HadSignDetailActivity.StartActivity((Activity) mContext,detailInfo.getMatch_id());
            }
        });
        // Status 2 is the only case styled as active, with white text and a solid background;
        // every other status falls to the inactive style below.
        if (detailInfo.getMatch_order().getMatch_status()==2){
            helper.setText(R.id.tv_start_run,"开始比赛");
            helper.setTextColor(R.id.tv_start_run,mContext.getResources().getColor(R.color.color_ffffff));
            helper.getView(R.id.tv_start_run).setBackground(mContext.getResources().getDrawable(R.drawable.shape_00479d_corner_10dp));
        }else {
            // Codes 1, 3, 4 and 5 each set their own label; any other code keeps the previous text
            // but still gets the inactive style.
            switch (detailInfo.getMatch_order().getMatch_status()){
                case 1:
                    helper.setText(R.id.tv_start_run,"比赛未开始");
                    break;
                case 3:
                    helper.setText(R.id.tv_start_run,"比赛完成");
                    break;
                case 4:
                    helper.setText(R.id.tv_start_run,"比赛未完成");
                    break;
                case 5:
                    helper.setText(R.id.tv_start_run,"活动截止");
                    break;
            }
            // The color is ARGB white with alpha 0x40, about a quarter opacity.
            helper.setTextColor(R.id.tv_start_run, Color.parseColor("#40ffffff"));
            helper.getView(R.id.tv_start_run).setBackground(mContext.getResources().getDrawable(R.drawable.shape_00479d_corner_40_10dp));
        }
        // The listener is attached for every status, but it acts only when the status read at
        // click time is 2.
        helper.getView(R.id.tv_start_run).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailInfo.getMatch_order().getMatch_status()==2){
                    // The screen is started before the event is posted; posting it sticky keeps
                    // the event retained, so a subscriber that registers after the post still
                    // receives it.
                    CountDownActivity.open(mContext);
                    EventBus.getDefault().postSticky(new StartRunEvent(true,""+detailInfo.getMatch_id(),""+detailInfo.getMatch_order().getMatch_order_id()));
                }
            }
        });
    }

    /**
     * Lays the goods out left to right in one row, backed by the goodsInfo list passed to the
     * constructor.
     */
    public void initRecyclerView(RecyclerView recyclerView){
        layoutManager= new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DPeripheraGoodsRvAdapter(mContext,R.layout.item_periphear_goods,goodsInfo);
        recyclerView.setAdapter(adapter);
    }
}
