/*
 * Shows a list of strings with one highlighted entry. The row at selectPos uses 19sp white text
 * with its indicator view visible, and the others use 15sp grey text with the indicator hidden.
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

public class CrowdfundingRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Defaults to 0, so the first entry is highlighted. The setter only stores the value, and the
     * caller must make the adapter rebind before the highlight moves.
     */
    private int selectPos = 0;

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public CrowdfundingRvAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.text, item);

        // Each branch sets visibility, size and colour because rows are recycled. With selectPos
        // 1, row 1 turns white at 19sp while rows 0 and 2 go grey at 15sp.
        if (helper.getPosition() == selectPos) {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.text)).setTextSize(19f);
            helper.setTextColor(R.id.text, mContext.getResources().getColor(R.color.color_ffffff));

        } else {
            helper.getView(R.id.view).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.text)).setTextSize(15f);
            helper.setTextColor(R.id.text, mContext.getResources().getColor(R.color.color_8F9096));
        }
    }
}
