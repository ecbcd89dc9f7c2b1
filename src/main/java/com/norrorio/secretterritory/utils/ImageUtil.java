/*
 * Loads an image from a content Uri, shrunk to fit a target box or, with CENTER_CROP, to fill it
 * and then be cropped to it. A bounds-only decode reads the size first. A second decode uses a
 * power-of-two sample size to save memory. createScaledBitmap then sets the exact size. Scale is
 * capped at 1, so images are never enlarged.
 */
package com.norrorio.secretterritory.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    /**
     * 读取图片并缩小到 width × height 以内（CENTER_CROP 时铺满后居中裁剪）。A width or height of 0
     * keeps the image size. Returns null when the data is not an image.
     */
    public static Bitmap scaleImageFile(Context context, Uri uri, int width, int height, ImageView.ScaleType scaleType) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, uri, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // If the data cannot be decoded, the bounds pass leaves outWidth and outHeight
        // non-positive, and that is the null case.
        if (imageWidth <= 0 || imageHeight <= 0) {
            return null;
        }
        if (width <= 0 || height <= 0) {
            width = imageWidth;
            height = imageHeight;
        }
        boolean crop = scaleType == ImageView.ScaleType.CENTER_CROP;
        float scaleX = (float) width / imageWidth;
        float scaleY = (float) height / imageHeight;
        // For 4000×3000 into 800×800, fitting takes min(0.2, 0.267) = 0.2 and gives 800×600.
        // Cropping takes max = 0.267 and gives 1067×800.
        float scale = Math.min(1f, crop ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY));
        // 先按 2 的幂采样，省内存
        int sampleSize = 1;
        // The sample size doubles while it still leaves the decoded image at least as large as the
        // final size. With scale 0.2 this gives 2, then 4, and stops before 8, so the decode is
        // about 1000×750.
        while (sampleSize * 2 * scale <= 1f) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(context, uri, options);
        if (bitmap == null) {
            return null;
        }
        // The size comes from the original dimensions and not the sampled bitmap, so the result
        // does not depend on the sample size. Math.max(1, …) prevents a zero-pixel side for
        // extreme aspect ratios.
        int scaledWidth = Math.max(1, Math.round(imageWidth * scale));
        int scaledHeight = Math.max(1, Math.round(imageHeight * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        // Fit mode always fits inside the box. Crop mode only crops when a side overflows, which
        // also happens when the scale was capped at 1.
        if (!crop || (scaledWidth <= width && scaledHeight <= height)) {
            return scaled;
        }
        int cropWidth = Math.min(width, scaledWidth);
        int cropHeight = Math.min(height, scaledHeight);
        // Integer halving centres the window and puts any odd pixel on the right or bottom. For
        // 1067 wide, 133 pixels come off the left and 134 off the right.
        return Bitmap.createBitmap(scaled, (scaledWidth - cropWidth) / 2, (scaledHeight - cropHeight) / 2, cropWidth, cropHeight);
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws FileNotFoundException {
        // A fresh stream is opened for each pass because decodeStream consumes it. The finally
        // block closes it even if decoding throws, and close errors are ignored.
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
