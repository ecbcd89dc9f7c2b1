/*
 * Builds a list whose rows take different layouts, chosen by the int type stored on each
 * PersonalMultipleEntity. getViewType maps an entity to one of nine type codes, and
 * registerItemProvider installs one provider object per row kind. Six of the providers get the
 * same listInfos list the adapter was given, so they all read one shared set of field data. The
 * constructor stores the context and that list before it calls finishInitialize, because the
 * providers are built from those fields.
 */
package com.norrorio.secretterritory.mvp.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.norrorio.secretterritory.mvp.model.user.PersonalListInfo;
import com.norrorio.secretterritory.mvp.model.user.PersonalMultipleEntity;
import com.norrorio.secretterritory.mvp.user.provider.BtnTypeProvider;
import com.norrorio.secretterritory.mvp.user.provider.CitySelectTypeProvider;
import com.norrorio.secretterritory.mvp.user.provider.DropTypeProvider;
import com.norrorio.secretterritory.mvp.user.provider.IdTypeProvider;
import com.norrorio.secretterritory.mvp.user.provider.ImageUploadListProvider;
import com.norrorio.secretterritory.mvp.user.provider.ImageUploadTypeProvider;
import com.norrorio.secretterritory.mvp.user.provider.InputTypeProvider;
import com.norrorio.secretterritory.mvp.user.provider.TimeSelectTypeProvider;

import java.util.List;

public class PersonalMultipleItemAdapter extends MultipleItemRvAdapter<PersonalMultipleEntity, BaseViewHolder> {


    /**
     * View-type codes 0 to 8; getViewType compares each entity's type field against these values.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_INPUT = 1;
    public static final int TYPE_DROP = 2;
    public static final int TYPE_IMAGE_UPLOAD = 3;
    public static final int TYPE_TIME_SELECT = 4;
    public static final int TYPE_CITY_SELECT = 5;
    public static final int TYPE_SUBMIT_BUTTON = 6;
    public static final int TYPE_ID = 7;
    public static final int TYPE_IMAGE_UPLOAD_LIST = 8;
    private List<PersonalListInfo> listInfos;

    public PersonalMultipleItemAdapter(Context context, @Nullable List<PersonalMultipleEntity> data, List<PersonalListInfo> listInfos) {
        super(data);
        this.mContext = context;
        this.listInfos = listInfos;
        // This must come after mContext and listInfos are set, since the providers registered
        // below are constructed from them.
        finishInitialize();
    }


    @Override
    protected int getViewType(PersonalMultipleEntity personalMultipleEntity) {
        // The starting value is the fallback: an entity whose type is not one of the nine codes,
        // for example 9 or -1, is treated as TYPE_TEXT.
        int type = 0;
        if (
                personalMultipleEntity.type == TYPE_TEXT) {
            type = TYPE_TEXT;
        } else if (personalMultipleEntity.type == TYPE_INPUT) {
            type = TYPE_INPUT;
        } else if (personalMultipleEntity.type == TYPE_DROP) {
            type = TYPE_DROP;
        } else if (personalMultipleEntity.type == TYPE_IMAGE_UPLOAD) {
            type = TYPE_IMAGE_UPLOAD;
        } else if (personalMultipleEntity.type == TYPE_TIME_SELECT) {
            type = TYPE_TIME_SELECT;
        } else if (personalMultipleEntity.type == TYPE_CITY_SELECT) {
            type = TYPE_CITY_SELECT;
        } else if (personalMultipleEntity.type == TYPE_SUBMIT_BUTTON) {
            type = TYPE_SUBMIT_BUTTON;
        } else if (personalMultipleEntity.type == TYPE_ID) {
            type = TYPE_ID;
        } else if (personalMultipleEntity.type == TYPE_IMAGE_UPLOAD_LIST) {
            type = TYPE_IMAGE_UPLOAD_LIST;
        }


        return type;
    }

    @Override
    public void registerItemProvider() {


        // Button and single image upload rows get only the context; the other six providers also
        // receive the shared listInfos list.
        mProviderDelegate.registerProvider(new BtnTypeProvider(mContext));
        mProviderDelegate.registerProvider(new CitySelectTypeProvider(mContext, listInfos));
        mProviderDelegate.registerProvider(new DropTypeProvider(mContext, listInfos));
        mProviderDelegate.registerProvider(new IdTypeProvider(mContext, listInfos));
        mProviderDelegate.registerProvider(new ImageUploadTypeProvider(mContext));
        mProviderDelegate.registerProvider(new InputTypeProvider(mContext, listInfos));
        mProviderDelegate.registerProvider(new TimeSelectTypeProvider(mContext, listInfos));
        mProviderDelegate.registerProvider(new ImageUploadListProvider(mContext, listInfos));

    }
}
