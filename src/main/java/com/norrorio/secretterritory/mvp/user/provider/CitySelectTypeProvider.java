/*
 * Renders a drop-down-style city row whose label is taken from a shared PersonalListInfo list by
 * the holder's adapter position. A tap posts AddressEvent with that position, and a subscriber
 * elsewhere performs the city selection.
 */
package com.norrorio.secretterritory.mvp.user.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.event.AddressEvent;
import com.norrorio.secretterritory.mvp.model.user.PersonalListInfo;
import com.norrorio.secretterritory.mvp.model.user.PersonalMultipleEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CitySelectTypeProvider extends BaseItemProvider<PersonalMultipleEntity, BaseViewHolder> {

    /**
     * Indexed by the holder's adapter position, so this list must line up one-to-one with the
     * adapter's rows.
     */
    private List<PersonalListInfo> listInfos;



    public CitySelectTypeProvider(Context context, List<PersonalListInfo> listInfos) {
        this.mContext = context;
        this.listInfos = listInfos;
    }

    @Override
    public int viewType() {
        return PersonalMultipleEntity.TYPE_CITY_SELECT;
    }

    @Override
    public int layout() {
        return R.layout.layout_drop_item;
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalMultipleEntity data, int position) {
        // An empty value, or one that parses to 0, shows the remark text; any other value shows
        // value_chinese. For example, "0" shows the remark and "12" shows value_chinese. A
        // non-empty value must be integer text for parseInt.
        if (TextUtils.isEmpty(listInfos.get(helper.getPosition()).getValue())) {
            helper.setText(R.id.tv_drop, listInfos.get(helper.getPosition()).getRemark());
        } else if (Integer.parseInt(listInfos.get(helper.getPosition()).getValue()) == 0) {
            helper.setText(R.id.tv_drop, listInfos.get(helper.getPosition()).getRemark());
        } else {
            helper.setText(R.id.tv_drop, listInfos.get(helper.getPosition()).getValue_chinese());
        }

        helper.getView(R.id.r_drop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not bind time, so the event names the row's
                // current position.
                EventBus.getDefault().post(new AddressEvent(helper.getPosition()));
            }
        });
    }
}
