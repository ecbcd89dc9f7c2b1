/*
 * Shows the top banner image of an online match detail list, loading the URL given at construction
 * with Glide on each bind.
 */
package com.norrorio.secretterritory.mvp.main.online.provider;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.model.online.OnlineDetailMultipleEntity;

public class OnlineImageItemProvider extends BaseItemProvider<OnlineDetailMultipleEntity, BaseViewHolder> {
    private String imageUrl;
    public OnlineImageItemProvider(Context context,String imageUrl) {
        this.mContext = context;
        this.imageUrl = imageUrl;
    }


    @Override
    public int viewType() {
        return OnlineDetailMultipleEntity.TYPE_IMAGE;
    }

    @Override
    public int layout() {
        return R.layout.item_online_detail_top_image;
    }

    @Override
    public void convert(BaseViewHolder helper, OnlineDetailMultipleEntity data, int position) {
        // An empty or null URL skips loading, so the ImageView keeps whatever it currently shows.
        if (!TextUtils.isEmpty(imageUrl)){
            // SOURCE caches the original downloaded data on disk, and asBitmap decodes it as a
            // still bitmap.
            Glide.with(mContext)
                    .load(imageUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into((ImageView) helper.getView(R.id.image));
        }

    }
}
