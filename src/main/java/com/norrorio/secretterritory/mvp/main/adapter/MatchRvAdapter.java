/*
 * Shows match cards whose picture depends on the row's position, not on its String item. Position
 * 0 gets one bundled image with the crowd badge shown; position 1 gets another with the badge
 * hidden.
 */
package com.norrorio.secretterritory.mvp.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.utils.DensityUtils;
import com.norrorio.secretterritory.widget.CornerTransform;

import java.util.List;

public class MatchRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MatchRvAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        CornerTransform transformation = new CornerTransform(mContext, DensityUtils.dp2px(mContext, 10));
        transformation.setExceptCorner(false, false, false, false);

        // Only positions 0 and 1 are handled here. For any later position neither the image nor
        // the badge is set, so a recycled holder keeps what it showed last.
        switch (helper.getPosition()) {
            case 0:
                // Glide accepts the mipmap resource id directly as the image source.
                Glide.with(mContext)
                        .load(R.mipmap.kunming)
                        .into((ImageView) helper.getView(R.id.iv_thum));
                helper.getView(R.id.iv_crowd).setVisibility(View.VISIBLE);
                break;
            case 1:
                Glide.with(mContext)
                        .load(R.mipmap.beijing)
                        .into((ImageView) helper.getView(R.id.iv_thum));
                helper.getView(R.id.iv_crowd).setVisibility(View.GONE);
                break;
        }
        helper.getView(R.id.tv_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
