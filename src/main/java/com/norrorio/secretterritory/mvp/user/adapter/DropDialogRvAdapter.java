/*
 * Shows a list of PersonalListInfo.ListInfo rows, each with its name as text and a divider line
 * that is hidden under the last row only.
 */
package com.norrorio.secretterritory.mvp.user.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.model.user.PersonalListInfo;

import java.util.List;

public class DropDialogRvAdapter extends BaseQuickAdapter<PersonalListInfo.ListInfo, BaseViewHolder> {

    public DropDialogRvAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<PersonalListInfo.ListInfo> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PersonalListInfo.ListInfo item) {
        helper.setText(R.id.text, item.getName());
        // With three items, position 2 hides the line. Both branches are needed because recycled
        // rows may arrive with the line hidden.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
