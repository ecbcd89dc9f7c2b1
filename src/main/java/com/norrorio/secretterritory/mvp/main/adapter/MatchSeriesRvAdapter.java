/*
 * Shows the featured series matches. Every row, whatever its String item, uses Glide to load the
 * same fixed remote image into its thumbnail, with a corner transform and source-data disk
 * caching. Nothing else in the row is set.
 */
package com.norrorio.secretterritory.mvp.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.utils.DensityUtils;
import com.norrorio.secretterritory.widget.CornerTransform;

import java.util.List;

/**
 * 功能描述：系列赛特色赛事
 */
public class MatchSeriesRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MatchSeriesRvAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // Built for each row, with 10 dp converted to pixels and all four setExceptCorner flags
        // false.
        CornerTransform transformation = new CornerTransform(mContext, DensityUtils.dp2px(mContext, 10));
        transformation.setExceptCorner(false, false, false, false);

        Glide.with(mContext)
                .load("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=3599184871,268111485&fm=26&gp=0.jpg")
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(transformation)
                .into((ImageView) helper.getView(R.id.iv_thum));
    }
}
