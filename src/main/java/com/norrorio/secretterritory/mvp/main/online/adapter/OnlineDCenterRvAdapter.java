/*
 * Lists peripheral products inside the event detail page, each row with a name, a price, a rounded
 * image and a sign-up button. The constructor's timeType decides how the button looks and acts.
 * Values 0 and 2 draw it dimmed and make taps do nothing. Any other value draws it bright and
 * posts a ToSignUpEvent on the default EventBus, carrying the row's position for a subscriber to
 * act on.
 */
package com.norrorio.secretterritory.mvp.main.online.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.event.ToSignUpEvent;
import com.norrorio.secretterritory.mvp.model.online.PeripheralProductInfo;
import com.norrorio.secretterritory.utils.DensityUtils;
import com.norrorio.secretterritory.widget.CornerTransform;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OnlineDCenterRvAdapter extends BaseQuickAdapter<PeripheralProductInfo, BaseViewHolder> {
    /**
     * Fixed for the life of the adapter, and read on every bind and every tap.
     */
    int timeType;

    public OnlineDCenterRvAdapter(Context context, int layoutResId, @Nullable List<PeripheralProductInfo> data,int timeType) {
        super(layoutResId, data);
        this.mContext = context;
        this.timeType = timeType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PeripheralProductInfo item) {
        // Both branches set the background and the text colour because holders are reused between
        // rows.
        if (timeType == 2 || timeType == 0) {
            helper.getView(R.id.tv_sign_up).setBackground(mContext.getResources().getDrawable(R.drawable.shape_00479d_corner_40_17dp));
            helper.setTextColor(R.id.tv_sign_up, mContext.getResources().getColor(R.color.color_40ffffff));
        } else {
            helper.getView(R.id.tv_sign_up).setBackground(mContext.getResources().getDrawable(R.drawable.shape_00479d_corner_17dp));
            helper.setTextColor(R.id.tv_sign_up, mContext.getResources().getColor(R.color.color_ffffff));
        }

        // Hides the divider under the last row only. With 3 products, position 2 hides it and
        // positions 0 and 1 show it.
        if (helper.getPosition() == super.getData().size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_goods_name,item.getGoods_name());//商品名称
        // 商品价格
        helper.setText(R.id.tv_goods_prrice,item.getGoods_price().toString().equals("0")?"免费":"￥"+item.getGoods_price());
        // 加载圆角
        CornerTransform glideCircleTransform = new CornerTransform(mContext, DensityUtils.dp2px(mContext, 10));
        glideCircleTransform.setExceptCorner(false, false, false, false);
        Glide.with(mContext).load(item.getGoods_img()).asBitmap() // Glide 加载图片
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(glideCircleTransform)
                .into((ImageView) helper.getView(R.id.image));
        // A new listener replaces the old one on each bind of a recycled view. The position is
        // read at tap time, not at bind time.
        helper.getView(R.id.tv_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeType == 2 || timeType == 0) {

                } else {
                    EventBus.getDefault().post(new ToSignUpEvent(helper.getPosition()));
                }
            }
        });
    }
}
