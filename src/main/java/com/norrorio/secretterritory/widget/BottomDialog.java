/*
 * A title-less dialog whose window sits at the bottom of the screen, spans its full width, wraps
 * its content's height and has a white background. Callers supply the content view before showing
 * it.
 */
package com.norrorio.secretterritory.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部弹出的对话框，内容由调用方 setContentView 设置，宽度铺满屏幕。
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        // This has to run before any content is added, and the constructor guarantees that,
        // because requesting a window feature later throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, after setContentView: installing the decor resets a floating window's size.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
