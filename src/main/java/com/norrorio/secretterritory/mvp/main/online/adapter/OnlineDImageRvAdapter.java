/*
 * Shows a list of image URLs, one per row, loading each into the row's image view with Glide.
 */
package com.norrorio.secretterritory.mvp.main.online.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;

import java.util.List;

/**
 * Detail images of an online match, one image URL per row.
 */
public class OnlineDImageRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OnlineDImageRvAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        // The super constructor takes no context, so the adapter's mContext is set here for Glide,
        // which needs it for every row.
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // Runs for every bound row, including recycled ones, so each row's image is replaced by
        // the current item's URL.
        Glide.with(mContext)
                .load(item)
                .into((ImageView) helper.getView(R.id.image));
    }
}
