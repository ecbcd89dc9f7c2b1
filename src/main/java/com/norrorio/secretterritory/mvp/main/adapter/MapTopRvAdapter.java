/*
 * Lists month labels across the top and highlights one of them. convert compares each row's
 * position with selectPos and gives the matching row a darker colour, a larger size and a visible
 * indicator view; every other row gets a greyer colour, a smaller size and a hidden indicator.
 */
package com.norrorio.secretterritory.mvp.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;

import java.util.List;

/**
 * 顶部月份列表，选中项高亮显示
 */
public class MapTopRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectPos = 0;

    public MapTopRvAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    /**
     * Only stores the index. Rows change their look when they are next bound, so callers must also
     * notify the adapter.
     */
    public void setSelectPos(int pos) {
        selectPos = pos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_month, item);
        // Both branches set colour, size and indicator because held views are recycled. For
        // example, with selectPos 2 the third row gets 17 sp and the others 15 sp.
        if (helper.getPosition() == selectPos) {
            helper.setTextColor(R.id.tv_month, mContext.getResources().getColor(R.color.ff454547));
            ((TextView) helper.getView(R.id.tv_month)).setTextSize(17);
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_month, mContext.getResources().getColor(R.color.color_8F9096));
            ((TextView) helper.getView(R.id.tv_month)).setTextSize(15);
            helper.getView(R.id.view).setVisibility(View.GONE);
        }
    }
}
