/*
 * Banner image loader that loads each item through Glide as a bitmap with corners rounded by an 8
 * dp radius converted to pixels.
 */
package com.norrorio.secretterritory.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norrorio.secretterritory.utils.DensityUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoaderCorner extends ImageLoader {

    /**
     * 用户可以自己选择用什么图片加载器,如果更改了，必须要重写下面的方法
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        CornerTransform glideCircleTransform = new CornerTransform(context, DensityUtils.dp2px(context,8));
        glideCircleTransform.setExceptCorner(false, false, false, false);
        // SOURCE stores only the downloaded original on disk, so the corner transform is applied
        // again on each load.
        Glide.with(context).load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).transform(glideCircleTransform).into(imageView);
    }
}
