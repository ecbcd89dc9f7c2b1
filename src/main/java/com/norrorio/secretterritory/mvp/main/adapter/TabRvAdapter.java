/*
 * Draws each string of a list as one tab a quarter of the screen wide, and styles the row whose
 * position equals selectPos as selected: larger white text and a visible bottom view. The owner
 * changes the selection through setSelectPos, which convert reads on every bind.
 */
package com.norrorio.secretterritory.mvp.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.utils.DensityUtils;

import java.util.List;

public class TabRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the selected tab; starts at the first row.
     */
    private int selectPos = 0;

    public TabRvAdapter(Context context, int layoutId, @Nullable List<String> data) {
        super(layoutId, data);
        this.mContext = context;
    }

    /**
     * Only stores the index; rows already on screen keep their look until they are bound again,
     * for example after notifyDataSetChanged.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Four tabs fill the screen: with SCREEN_WIDTH 1080 each tab is 270 px wide.
        layoutParams.width = App.SCREEN_WIDTH / 4;
        layoutParams.height = DensityUtils.dp2px(mContext, 60);
        helper.getView(R.id.r_tab).setLayoutParams(layoutParams);
        helper.setText(R.id.tv_tab, item);
        if (helper.getPosition() == selectPos) {
            ((TextView) helper.getView(R.id.tv_tab)).setTextSize(19f);
            helper.setTextColor(R.id.tv_tab, mContext.getResources().getColor(R.color.color_ffffff));
            helper.getView(R.id.v_bottom).setVisibility(View.VISIBLE);
        } else {
            ((TextView) helper.getView(R.id.tv_tab)).setTextSize(15f);
            helper.setTextColor(R.id.tv_tab, mContext.getResources().getColor(R.color.color_8F9096));
            // INVISIBLE rather than GONE keeps the bottom view's space, so selecting a tab does
            // not change row height.
            helper.getView(R.id.v_bottom).setVisibility(View.INVISIBLE);
        }
    }
}
