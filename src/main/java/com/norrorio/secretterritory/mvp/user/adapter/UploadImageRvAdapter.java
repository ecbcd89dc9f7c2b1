/*
 * Lays out uploaded images as square tiles in two columns and loads each one with Glide, rounding
 * its corners. Each tile is half the screen width less 45dp, and its side margins alternate by
 * position so the two columns have a gap between them. A value with "http" in it is loaded as
 * given; any other non-empty value has a base address put in front of it. An empty value hides the
 * image.
 */
package com.norrorio.secretterritory.mvp.user.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.utils.DensityUtils;
import com.norrorio.secretterritory.utils.LogUtil;
import com.norrorio.secretterritory.widget.CornerTransform;

import java.util.List;

public class UploadImageRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Overwritten on every bind, so getImageView returns the image view of whichever row was bound
     * most recently.
     */
    private ImageView imageView;

    public ImageView getImageView() {
        return imageView;
    }


    public UploadImageRvAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String s) {
        imageView = helper.getView(R.id.iv_upload);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Example: a screen 1080px wide at density 3 gives 45dp = 135px, and (1080 - 135) / 2 =
        // 472px after integer division. Width uses the same value, so the tile is square.
        layoutParams.height = (App.SCREEN_WIDTH - DensityUtils.dp2px(mContext, 45)) / 2;
        layoutParams.width = (App.SCREEN_WIDTH - DensityUtils.dp2px(mContext, 45)) / 2;
        // Even positions take a right margin and odd positions a left one, 7dp each, plus 15dp
        // below every tile.
        layoutParams.setMargins(getLeft(helper.getPosition()), 0, getRigth(helper.getPosition()), DensityUtils.dp2px(mContext, 15));
        helper.getView(R.id.r_image).setLayoutParams(layoutParams);
        CornerTransform glideCircleTransform = new CornerTransform(mContext, DensityUtils.dp2px(mContext, 8));
        glideCircleTransform.setExceptCorner(false, false, false, false);
        if (!TextUtils.isEmpty(s)) {
            LogUtil.d("testupload--->" + s);
            helper.getView(R.id.iv_upload).setVisibility(View.VISIBLE);
            // The check finds "http" anywhere in the string, so any value containing it is used as
            // a full address.
            if (s.contains("http")) {
                Glide.with(mContext).load(s).asBitmap().transform(glideCircleTransform).into((ImageView) helper.getView(R.id.iv_upload));
            } else {
                // relative paths are resolved against the image server
                Glide.with(mContext).load("https://images.example/" + s).asBitmap().transform(glideCircleTransform).into((ImageView) helper.getView(R.id.iv_upload));

            }
        } else {
            // Recycled tiles are hidden here, so an empty entry never shows the image left over
            // from an earlier row.
            helper.getView(R.id.iv_upload).setVisibility(View.GONE);
        }
    }


    /**
     * Position 0 gets 7dp and position 1 gets 0. getLeft returns the opposite value, so only the
     * left-column tile gives space toward the middle.
     */
    public int getRigth(int pos) {
        if (pos % 2 == 0) {
            return DensityUtils.dp2px(mContext, 7);
        } else {
            return 0;
        }
    }


    public int getLeft(int pos) {
        if (pos % 2 == 0) {
            return 0;
        } else {
            return DensityUtils.dp2px(mContext, 7);
        }
    }

}
