package com.norrorio.secretterritory.mvp.user.provider;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.event.InfoSubmitEvent;
import com.norrorio.secretterritory.mvp.model.user.PersonalMultipleEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Renders the submit-button row of the multi-type personal info list. A tap posts InfoSubmitEvent
 * on the default EventBus, so whichever subscriber is registered does the actual submission.
 */
public class BtnTypeProvider extends BaseItemProvider<PersonalMultipleEntity, BaseViewHolder> {

    public BtnTypeProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public int viewType() {
        return PersonalMultipleEntity.TYPE_SUBMIT_BUTTON;
    }

    @Override
    public int layout() {
        return R.layout.layout_submit_item;
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalMultipleEntity data, int position) {
        // The listener is replaced on every bind. The row's data and position are ignored, so
        // every submit row posts the same event.
        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new InfoSubmitEvent());
            }
        });

    }
}
