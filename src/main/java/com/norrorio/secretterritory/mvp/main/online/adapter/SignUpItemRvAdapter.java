/*
 * Shows sign-up options as a single-choice list, with a tick on the row whose position matches the
 * stored selection.
 */
package com.norrorio.secretterritory.mvp.main.online.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.model.online.SignUpInfo;

import java.util.List;

public class SignUpItemRvAdapter extends BaseQuickAdapter<SignUpInfo, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is ticked before any choice is made. A value outside the list
     * ticks no row.
     */
    private int selectPos = 0;

    public SignUpItemRvAdapter(Context context, int layoutResId, @Nullable List<SignUpInfo> data) {
        super(layoutResId, data);
        this.mContext = context;
    }
    public void setSelectPos(int selectPos){
        // Only stores the index, so the ticks change only when rows are next bound.
        this.selectPos = selectPos;
    }
    public int getSelectPos(){
        return selectPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SignUpInfo item) {
        helper.setText(R.id.text, item.getName());
        if (helper.getPosition() == selectPos) {
            helper.getView(R.id.iv_gou).setVisibility(View.VISIBLE);

        } else {
            helper.getView(R.id.iv_gou).setVisibility(View.GONE);
        }
    }
}
