/*
 * A compound title bar that inflates its own layout and wires three controls. The back icon
 * finishes the Context cast to Activity, so the bar must be inflated with an Activity context or
 * that cast throws. The action text and right icon share one click handler. That handler reads the
 * listener at click time, so a listener set after construction still takes effect.
 */
package com.norrorio.secretterritory.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrorio.secretterritory.R;

/**
 * 黑色风格的标题栏：返回键、居中标题、右侧文字或图标按钮。
 * The back key finishes the host activity; the right text and icon both go to the listener.
 */
public class BlackStyleBackTitleBar extends RelativeLayout {

    private TextView tvTitle;
    private TextView tvAction;
    private ImageView ivRight;
    private OnBackTitleListener listener;

    public BlackStyleBackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children sit directly inside this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this, true);
        // The dark default applies only when the XML did not set a background, so an XML
        // background takes precedence.
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#1A1A1A"));
        }
        tvTitle = findViewById(R.id.tv_bar_title);
        tvAction = findViewById(R.id.tv_action);
        ivRight = findViewById(R.id.iv_right);
        // The back icon's listener casts getContext() to Activity and finishes it when tapped.
        findViewById(R.id.iv_title_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
        OnClickListener actionClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // tvAction is passed even when the icon was tapped, so the receiver cannot
                    // tell from its arguments which control was clicked.
                    listener.onClickActionText(BlackStyleBackTitleBar.this, tvAction);
                }
            }
        };
        tvAction.setOnClickListener(actionClick);
        ivRight.setOnClickListener(actionClick);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setActionText(String text) {
        // Setting text also forces the action view visible, whatever its previous visibility.
        tvAction.setText(text);
        tvAction.setVisibility(VISIBLE);
    }

    /**
     * Every caller passes 0 as the second argument, and nothing reads it.
     */
    public void setActionIcon(int resId, int unused) {
        // The icon's visibility is left as the layout defines it; only the image changes.
        ivRight.setImageResource(resId);
    }

    /**
     * Passing null makes the action text and icon do nothing when tapped.
     */
    public void setOnBackTitleListener(OnBackTitleListener listener) {
        this.listener = listener;
    }

    /**
     * A class, not an interface: screens override onClickActionText and may call super.
     */
    public static class OnBackTitleListener {
        /**
         * The default body is empty, so a screen only overrides what it needs.
         */
        public void onClickActionText(BlackStyleBackTitleBar titleBar, TextView tvAction) {
        }
    }
}
