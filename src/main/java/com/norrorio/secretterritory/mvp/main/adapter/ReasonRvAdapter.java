/*
 * Lists leave reasons as single text rows, taking each row's text from LeaveReasonInfo.getContent
 * and showing or hiding a divider by position.
 */
package com.norrorio.secretterritory.mvp.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.model.online.LeaveReasonInfo;

import java.util.List;

public class ReasonRvAdapter extends BaseQuickAdapter<LeaveReasonInfo, BaseViewHolder> {
    public ReasonRvAdapter(Context context, int layoutResId, @Nullable List<LeaveReasonInfo> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LeaveReasonInfo item) {
        helper.setText(R.id.text, item.getContent());
        // 最后一项不显示分隔线
        if (helper.getAdapterPosition() == super.getData().size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
