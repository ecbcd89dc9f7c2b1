package com.norrorio.secretterritory.mvp.center.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCollectionRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyCollectionRvAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        mContext = context;
    }

    /**
     * The items are empty placeholders; every row shows the sample content of its layout.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
    }
}
