/*
 * Binds each peripheral product to a row with its name, a price label and the product image, which
 * Glide loads with rounded corners. The caller supplies the layout id, and that layout must
 * contain tv_name, tv_price and iv_goods.
 */
package com.norrorio.secretterritory.mvp.main.online.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.model.online.PeripheralProductInfo;
import com.norrorio.secretterritory.utils.DensityUtils;
import com.norrorio.secretterritory.widget.CornerTransform;

import java.util.List;

public class DPeripheraGoodsRvAdapter extends BaseQuickAdapter<PeripheralProductInfo, BaseViewHolder> {

    public DPeripheraGoodsRvAdapter(Context context, int layoutResId,  @Nullable List<PeripheralProductInfo> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PeripheralProductInfo item) {
        helper.setText(R.id.tv_name,item.getGoods_name());
        // A price whose text is exactly "0" shows the free label 免费. Any other value, such as
        // 12.5, shows as ￥12.5.
        helper.setText(R.id.tv_price,item.getGoods_price().toString().equals("0")?"免费":"￥"+item.getGoods_price());
        // 加载圆角
        CornerTransform glideCircleTransform = new CornerTransform(mContext, DensityUtils.dp2px(mContext, 10));
        glideCircleTransform.setExceptCorner(false, false, false, false);
        // The corner radius is 10dp converted to pixels for the current screen. SOURCE disk
        // caching keeps the downloaded original, so the rounding is applied again from it on each
        // load.
        Glide.with(mContext).load(item.getGoods_img()).asBitmap() // Glide 加载图片
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(glideCircleTransform)
                .into((ImageView)helper.getView(R.id.iv_goods));

    }
}
