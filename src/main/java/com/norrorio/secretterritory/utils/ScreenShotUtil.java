package com.norrorio.secretterritory.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;

public class ScreenShotUtil {

    /**
     * 截取 ScrollView 的全部内容（包括屏幕外部分）。Only draws: the caller saves the bitmap itself
     * once it holds the storage permission, so dirPath is not written here.
     */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView, String dirPath) {
        View content = scrollView.getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha, so transparent areas get a white background instead of black.
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        return bitmap;
    }
}
