// Stand-in for Alibaba's real-person verification SDK (RPSDK, a face-verification service): it
// shows a plain dialog offering pass or fail, and reports the choice to the listener (closing the
// dialog another way reports "not verified").
package com.alibaba.security.rp;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class RPSDK {

    public enum AUDIT {
        AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code);
    }

    public static void start(String verifyToken, Context context, final RPCompletedListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("人脸认证")
                .setMessage("请选择认证结果")
                .setPositiveButton("通过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onAuditResult(AUDIT.AUDIT_PASS, "1");
                    }
                })
                .setNegativeButton("不通过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onAuditResult(AUDIT.AUDIT_FAIL, "2");
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onAuditResult(AUDIT.AUDIT_NOT, "-1");
                    }
                })
                .show();
    }
}
