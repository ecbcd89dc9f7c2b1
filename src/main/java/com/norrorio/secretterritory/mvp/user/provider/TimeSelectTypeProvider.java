/*
 * Shows a date row. Its text is the entry's remark until a value is set, and value_chinese after
 * that. Tapping the row posts a DateEvent for a subscriber to handle.
 */
package com.norrorio.secretterritory.mvp.user.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.event.DateEvent;
import com.norrorio.secretterritory.mvp.model.user.PersonalListInfo;
import com.norrorio.secretterritory.mvp.model.user.PersonalMultipleEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimeSelectTypeProvider extends BaseItemProvider<PersonalMultipleEntity, BaseViewHolder> {
    private List<PersonalListInfo> listInfos;

    public TimeSelectTypeProvider(Context context, List<PersonalListInfo> listInfos) {
        mContext = context;
        this.listInfos = listInfos;
    }

    @Override
    public int viewType() {
        return PersonalMultipleEntity.TYPE_TIME_SELECT;
    }

    @Override
    public int layout() {
        return R.layout.layout_drop_item;
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalMultipleEntity data, int position) {
        // Emptiness is tested on value, but the text shown comes from value_chinese, so both must
        // be set for the label to change from the remark.
        if (TextUtils.isEmpty(listInfos.get(helper.getPosition()).getValue())) {
            helper.setText(R.id.tv_drop, listInfos.get(helper.getPosition()).getRemark());
        } else {
            helper.setText(R.id.tv_drop, listInfos.get(helper.getPosition()).getValue_chinese());
        }
        helper.getView(R.id.r_drop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not at bind time, so the event
                // names the row's current position.
                EventBus.getDefault().post(new DateEvent(helper.getPosition()));
            }
        });
    }
}
