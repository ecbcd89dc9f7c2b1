package com.norrorio.secretterritory.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 饺子播放器，可以禁止播放：setAllowPlay(false) 后点击开始不会播放。
 */
public class CustomVideoPlayer extends JzvdStd {

    private boolean allowPlay = true;

    // Jzvd builds the full-screen copy of the player through this constructor by reflection.
    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowPlay(boolean allowPlay) {
        this.allowPlay = allowPlay;
    }

    @Override
    public void startVideo() {
        if (allowPlay) {
            super.startVideo();
        }
    }
}
