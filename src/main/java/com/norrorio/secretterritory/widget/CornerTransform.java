/*
 * A Glide bitmap transformation that center-crops the image to the requested size and then draws
 * it into a second bitmap with rounded corners. Any corner flagged through setExceptCorner is
 * painted back square. getId folds the radius and the four flags into the cache key, so Glide
 * caches each combination separately. The intermediate crop and any unused pooled bitmap go back
 * to the pool, or are recycled when the pool refuses them.
 */
package com.norrorio.secretterritory.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide 圆角变换：先按目标尺寸居中裁剪，再把四个角切成圆角，setExceptCorner 标记的角保持直角。
 */
public class CornerTransform extends BitmapTransformation {

    /**
     * Corner radius in output pixels. It sizes both the rounded rectangle and each square patch.
     */
    private final float radius;
    /**
     * When true, the matching corner is redrawn square. All four start false, which gives four
     * rounded corners.
     */
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        super(context);
        this.radius = radius;
    }

    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A pooled bitmap of the output size, possibly null, that centerCrop may draw into instead
        // of allocating.
        Bitmap reuse = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Bitmap source = TransformationUtils.centerCrop(reuse, toTransform, outWidth, outHeight);
        // The pooled bitmap is handed back only when it did not become the crop, because
        // centerCrop can return the input itself or a bitmap of its own.
        if (reuse != null && reuse != source && !pool.put(reuse)) {
            reuse.recycle();
        }
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader clamps to the cropped source, so every shape drawn with this paint fills in
        // the image's own pixels rather than a flat colour.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, outWidth, outHeight), radius, radius, paint);
        // 不需要圆角的角用直角补上
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            // For outWidth 200 and radius 20, this patch covers x 180..200 and y 0..20.
            canvas.drawRect(outWidth - radius, 0, outWidth, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, outHeight - radius, radius, outHeight, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(outWidth - radius, outHeight - radius, outWidth, outHeight, paint);
        }
        // The crop is released only when it is a separate bitmap. The caller's input bitmap is
        // never put in the pool here.
        if (source != toTransform && !pool.put(source)) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        // For example, radius 8 with only the two top corners excepted gives
        // CornerTransform8.0truetruefalsefalse.
        return "CornerTransform" + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }
}
