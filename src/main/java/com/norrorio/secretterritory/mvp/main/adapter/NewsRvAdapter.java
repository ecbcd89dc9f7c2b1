/*
 * Binds news list rows. Each InfoData supplies the thumbnail address from getImg, which Glide
 * loads with a corner transform, plus the title, creation time and introduction texts.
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
import com.norrorio.secretterritory.mvp.model.main.InformationInfo;
import com.norrorio.secretterritory.utils.DensityUtils;
import com.norrorio.secretterritory.widget.CornerTransform;

import java.util.List;

/**
 * 功能描述：资讯列表
 */
public class NewsRvAdapter extends BaseQuickAdapter<InformationInfo.InfoData, BaseViewHolder> {

    public NewsRvAdapter(Context context, int layoutResId, @Nullable List<InformationInfo.InfoData> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InformationInfo.InfoData item) {
        // Uses the same corner settings as the match news rows, so both lists draw matching
        // thumbnails; the 10 dp size is converted to pixels for the device density.
        CornerTransform transformation = new CornerTransform(mContext, DensityUtils.dp2px(mContext, 10));
        transformation.setExceptCorner(false, true, false, true);
        Glide.with(mContext)
                .load(item.getImg())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(transformation)
                .into((ImageView) helper.getView(R.id.iv_thum));

        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_time,item.getCreate_time());
        // Text is taken straight from the entry; a null value leaves the TextView empty.
        helper.setText(R.id.tv_content,item.getIntroduction());
    }
}
