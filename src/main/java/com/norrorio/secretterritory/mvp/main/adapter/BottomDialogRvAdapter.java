package com.norrorio.secretterritory.mvp.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;

import java.util.List;

/**
 * Option labels of a bottom-sheet picker. The divider under the last row is hidden.
 */
public class BottomDialogRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BottomDialogRvAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.text, item);
        // Rows are recycled, so the divider is set again on every row.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
