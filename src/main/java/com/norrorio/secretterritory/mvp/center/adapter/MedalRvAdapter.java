/*
 * Binds MedalInfo.MedalList entries to cards. Each row shows the entry's name as its title and its
 * remark as its content, and Glide loads its image into iv_medal. The row at selectPos gets the
 * shape_38383e background with white title and content text. Every other row gets the shape_29292d
 * background with the e8e8e9 title and ff8e8e8e content colours.
 */
package com.norrorio.secretterritory.mvp.center.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.model.center.MedalInfo;

import java.util.List;

/**
 * 勋章
 */
public class MedalRvAdapter extends BaseQuickAdapter<MedalInfo.MedalList, BaseViewHolder> {

    /**
     * Starts at 0, so the first card is highlighted. setSelectPos only stores the value, so the
     * caller must refresh the adapter before another card lights up.
     */
    private int selectPos =0;

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public MedalRvAdapter(Context context, int layoutResId, @Nullable List<MedalInfo.MedalList> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MedalInfo.MedalList item) {
        // Each branch sets the background and both text colours because rows are recycled; leaving
        // one out would let a reused card keep part of the previous style.
        if (helper.getPosition()==selectPos){
            helper.getView(R.id.r_bg).setBackground( mContext.getResources().getDrawable(R.drawable.shape_38383e_corner_15dp));
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_ffffff));
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.color_ffffff));
        }else {
            helper.getView(R.id.r_bg).setBackground( mContext.getResources().getDrawable(R.drawable.shape_29292d_corner_15dp));
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.e8e8e9));
            helper.setTextColor(R.id.tv_content, mContext.getResources().getColor(R.color.ff8e8e8e));
        }

        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_content,item.getRemark());
        // Loads the image using mContext, the Context passed to the constructor.
        Glide.with(mContext).load(item.getImg()).into( (ImageView) helper.getView(R.id.iv_medal));
    }
}
