/*
 * Fills the title block of an online match detail list with the match name, mode, activity period,
 * sign-up period and entry name, all taken from the OnlineDetailInfo passed to the constructor
 * rather than from the bound entity.
 */
package com.norrorio.secretterritory.mvp.main.online.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.model.online.OnlineDetailInfo;
import com.norrorio.secretterritory.mvp.model.online.OnlineDetailMultipleEntity;

public class OnlineContentItemProvider extends BaseItemProvider<OnlineDetailMultipleEntity, BaseViewHolder> {
    private OnlineDetailInfo detailInfo;

    public OnlineContentItemProvider(Context context, OnlineDetailInfo detailInfo) {
        this.mContext = context;
        this.detailInfo = detailInfo;
    }

    @Override
    public int viewType() {
        return OnlineDetailMultipleEntity.TYPE_CONTENT;
    }

    @Override
    public int layout() {
        return R.layout.item_online_detail_content;
    }

    @Override
    public void convert(BaseViewHolder helper, OnlineDetailMultipleEntity data, int position) {
        // Each period below is start and end joined by a hyphen, shown exactly as the getters
        // return them; the mode gets a fixed label prefix.
        helper.setText(R.id.tv_match_title,detailInfo.getMatch_name());
        helper.setText(R.id.tv_match_mode,"参赛模式："+detailInfo.getMatch_mode_name());
        helper.setText(R.id.tv_activity_time,detailInfo.getActivity_start_time()+"-"+detailInfo.getActivity_end_time());
        helper.setText(R.id.tv_sign_up_time,detailInfo.getEnter_start_time()+"-"+detailInfo.getEnter_end_time());
        helper.setText(R.id.tv_entries_name,detailInfo.getEntries_name());
    }
}
