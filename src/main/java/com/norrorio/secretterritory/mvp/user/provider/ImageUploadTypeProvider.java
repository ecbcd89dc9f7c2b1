/*
 * Declares a fixed image-upload row for the list. It registers TYPE_IMAGE_UPLOAD with the
 * layout_upload_image layout, and convert binds no data, so the row shows only what the layout
 * itself holds.
 */
package com.norrorio.secretterritory.mvp.user.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.model.user.PersonalMultipleEntity;

public class ImageUploadTypeProvider extends BaseItemProvider<PersonalMultipleEntity, BaseViewHolder> {
    public ImageUploadTypeProvider(Context context) {
        mContext = context;
    }

    @Override
    public int viewType() {
        return PersonalMultipleEntity.TYPE_IMAGE_UPLOAD;
    }

    @Override
    public int layout() {
        return R.layout.layout_upload_image;
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalMultipleEntity data, int position) {

    }

}
