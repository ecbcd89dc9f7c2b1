/*
 * A Glide transformation that centre-crops the source to a square the size of the smaller
 * requested side, paints it as a filled circle through a BitmapShader, and optionally strokes a
 * coloured ring around it. Output and intermediate bitmaps are taken from the BitmapPool where
 * possible. Intermediates go back to the pool, or are recycled if the pool refuses them. getId
 * gives a cache key that includes the border settings, so avatars with different borders are
 * cached separately.
 */
package com.norrorio.secretterritory.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide 圆形头像变换，外圈画一道 borderWidth 宽、borderColor 色的边框。
 */
public class GlideCircleWithBorderTransform extends BitmapTransformation {

    private final float borderWidth;
    private final int borderColor;

    public GlideCircleWithBorderTransform(Context context, float borderWidth, int borderColor) {
        super(context);
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A request of 200×150 yields a 150×150 circle.
        int size = Math.min(outWidth, outHeight);
        Bitmap reuse = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Bitmap square = TransformationUtils.centerCrop(reuse, toTransform, size, size);
        // centerCrop may not use the offered pooled bitmap, for example when it returns the source
        // unchanged because the source already has the size. An unused reuse bitmap is handed back
        // to the pool here.
        if (reuse != null && reuse != square && !pool.put(reuse)) {
            reuse.recycle();
        }
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        float r = size / 2f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(r, r, r, paint);
        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the whole ring inside the bitmap. With size 100 and width 4, the radius is 48 and
            // the ring spans 46 to 50.
            canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
        }
        // Only a bitmap created by the crop is released; the input bitmap is left to Glide.
        if (square != toTransform && !pool.put(square)) {
            square.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        // The key joins the two values as text. Width 2.0 with colour -1 gives
        // "GlideCircleWithBorderTransform2.0-1".
        return "GlideCircleWithBorderTransform" + borderWidth + borderColor;
    }
}
