/*
 * Shows a list of month strings. The row whose position equals selectPos is drawn large and white
 * with its marker view shown, and every other row is smaller and grey with the marker hidden.
 */
package com.norrorio.secretterritory.mvp.center.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;

import java.util.List;

public class AllKmMonthRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted. setSelectPos only stores the value, so rows
     * restyle only after the adapter rebinds them, for example after notifyDataSetChanged.
     */
    private int selectPos = 0;

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public AllKmMonthRvAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_month,item);

        // Both branches set colour, size and marker, so a recycled row never keeps the highlighted
        // look. With selectPos 2, row 2 gets 19sp white text and rows 0, 1 and 3 get 15sp grey
        // text.
        if (helper.getPosition()==selectPos){
            helper.setTextColor(R.id.tv_month, mContext.getResources().getColor(R.color.color_ffffff));
            ((TextView) helper.getView(R.id.tv_month)).setTextSize(19f);
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        }else {
            helper.setTextColor(R.id.tv_month, mContext.getResources().getColor(R.color.color_8F9096));
            ((TextView) helper.getView(R.id.tv_month)).setTextSize(15f);
            helper.getView(R.id.view).setVisibility(View.GONE);
        }
    }
}
