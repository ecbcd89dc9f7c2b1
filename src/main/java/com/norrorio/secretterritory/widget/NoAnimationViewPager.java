/*
 * A ViewPager whose one-argument setCurrentItem always jumps straight to the page. The
 * two-argument form still honours its smoothScroll flag.
 */
package com.norrorio.secretterritory.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 切换页面时不做滑动动画的 ViewPager。
 */
public class NoAnimationViewPager extends ViewPager {

    public NoAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
