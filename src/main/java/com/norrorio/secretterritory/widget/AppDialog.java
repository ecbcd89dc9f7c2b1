/*
 * All dialogs here take one of three forms. One is a notice whose single button just closes it.
 * One is a non-cancelable single-button dialog that calls a listener. One has two buttons mapped
 * to the left and right callbacks. A listener passed in is only called when a button is tapped, so
 * a null listener fails at that tap and not when the dialog is built. AlertDialog closes itself
 * after any button tap, so callbacks do not need to dismiss it.
 */
package com.norrorio.secretterritory.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 应用内通用对话框。Each method only builds the dialog; callers call show() themselves.
 */
public class AppDialog {

    public interface OneButtonOnClickListener {
        void onBtnClick();
    }

    /**
     * Left is the cancel/disagree button, right the confirm/retry/agree button.
     */
    public interface DoubleButtonOnClickListener {
        void onLeftClick();

        void onRightClick();
    }

    // 功能暂未开放
    public static Dialog notdevolve(Context context) {
        // This, TakeCare and KeyHelpDialog differ only in their text; all three use the notice
        // form.
        return notice(context, "提示", "该功能暂未开放");
    }

    // 跑步安全提醒
    public static Dialog TakeCare(Context context) {
        return notice(context, "温馨提示", "跑步途中请注意交通安全，量力而行，身体不适请立即停止运动。");
    }

    // 一键求助已发出
    public static Dialog KeyHelpDialog(Context context) {
        return notice(context, "求助已发送", "求助信息已发送，请保持手机畅通，工作人员将尽快与您联系。");
    }

    public static Dialog FaceSuccessDialog(Context context, final OneButtonOnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle("认证成功")
                .setMessage("人脸识别已通过")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onBtnClick();
                    }
                })
                .create();
    }

    public static Dialog FaceFailedDialog(Context context, DoubleButtonOnClickListener listener) {
        // Here "取消" calls onLeftClick and "重试" calls onRightClick.
        return twoButtons(context, "认证失败", "人脸识别未通过，是否重新识别？", "取消", "重试", listener);
    }

    public static Dialog DisclaimerDialog(Context context, String content, DoubleButtonOnClickListener listener) {
        // The disclaimer text is shown exactly as passed in. "不同意" maps to left and "同意" to right.
        return twoButtons(context, "免责声明", content, "不同意", "同意", listener);
    }

    private static Dialog notice(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .create();
    }

    private static Dialog twoButtons(Context context, String title, String message, String left, String right,
                                     final DoubleButtonOnClickListener listener) {
        // This dialog stays cancelable, so the back key or an outside tap closes it without
        // calling either callback.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onLeftClick();
                    }
                })
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onRightClick();
                    }
                })
                .create();
    }
}
