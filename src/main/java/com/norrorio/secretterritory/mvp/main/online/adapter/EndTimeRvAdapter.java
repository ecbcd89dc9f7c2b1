/*
 * Fills one row per kilometre split of a run with the split number, its speed and its time, and
 * marks the fastest split with a badge.
 */
package com.norrorio.secretterritory.mvp.main.online.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.model.online.RunEndInfo;

import java.util.List;

public class EndTimeRvAdapter extends BaseQuickAdapter<RunEndInfo.PerKm, BaseViewHolder> {

    public EndTimeRvAdapter(Context context, int layoutResId, @Nullable List<RunEndInfo.PerKm> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RunEndInfo.PerKm item) {
        // Rows are recycled, so each branch sets all three views. A fastest split (flag 1) swaps
        // the time for the badge, and the background uses INVISIBLE rather than GONE so it keeps
        // its space.
        if (item.getFastest() == 1) {
            helper.getView(R.id.v_fastest_bg).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_fastest).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_use_time).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_fastest_bg).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_fastest).setVisibility(View.GONE);
            helper.getView(R.id.tv_use_time).setVisibility(View.VISIBLE);
        }
        // The concatenation turns the kilometre value into a String for the text setter.
        helper.setText(R.id.tv_km,item.getKilometres()+"");
        helper.setText(R.id.tv_speed,item.getSpeed());
        helper.setText(R.id.tv_use_time,item.getUse_time());
    }
}
