/*
 * Supplies a rounded-rectangle outline that matches the view's bounds at the moment the outline is
 * queried, so a clip to the outline follows the view's size.
 */
package com.norrorio.secretterritory.widget;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 播放器圆角轮廓，配合 setClipToOutline(true) 使用。The radius is in pixels.
 */
public class JzViewOutlineProvider extends ViewOutlineProvider {

    private final float radius;

    public JzViewOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
