/*
 * Binds match news entries. For each InfoData it uses Glide to load the image from getImg into the
 * thumbnail with a corner transform, then fills the title and creation time.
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
 * 功能描述：赛事资讯
 */
public class MatchNewsRvAdapter extends BaseQuickAdapter<InformationInfo.InfoData, BaseViewHolder> {

    public MatchNewsRvAdapter(Context context, int layoutResId, @Nullable List<InformationInfo.InfoData> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InformationInfo.InfoData item) {
        // A new transform is built for each bound row. The 10 dp size is converted to pixels for
        // the screen density, so it looks the same on every device.
        CornerTransform transformation = new CornerTransform(mContext, DensityUtils.dp2px(mContext, 10));
        transformation.setExceptCorner(false, true, false, true);
        Glide.with(mContext)
                .load(item.getImg())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(transformation)
                .into((ImageView) helper.getView(R.id.iv_thum));

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreate_time());
    }
}
