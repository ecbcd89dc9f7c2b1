/*
 * Runs saveBitmap on a RunningEndActivity only once write access to external storage is held. With
 * access it saves at once. Without it, the bitmap and name are parked in a static pending request,
 * then either a rationale is shown or the system is asked. onRequestPermissionsResult then grants
 * the pending request or reports the refusal. The pending slot holds one request at a time and is
 * cleared after each result.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class RunningEndActivityPermissionsDispatcher {

    private static final int REQUEST_SAVEBITMAP = 5;
    private static final String[] PERMISSION_SAVEBITMAP = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * A second call before the result arrives replaces the first request, so only the latest
     * bitmap is saved.
     */
    private static GrantableRequest PENDING_SAVEBITMAP;

    private RunningEndActivityPermissionsDispatcher() {}

    static void saveBitmapWithCheck(@NonNull RunningEndActivity target, Bitmap bitmap, String bitName) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SAVEBITMAP)) {
            target.saveBitmap(bitmap, bitName);
        } else {
            // Stored before the rationale check so that both the rationale path and the direct
            // request can reach it when the result comes in.
            PENDING_SAVEBITMAP = new SaveBitmapPermissionRequest(target, bitmap, bitName);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEBITMAP)) {
                target.showRationaleForGalary(PENDING_SAVEBITMAP);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SAVEBITMAP, REQUEST_SAVEBITMAP);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull RunningEndActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SAVEBITMAP:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // The null check covers a result that arrives with no pending save, such as
                    // after an earlier result already cleared the slot.
                    if(PENDING_SAVEBITMAP != null) {
                        PENDING_SAVEBITMAP.grant();
                    }
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SAVEBITMAP)) {
                        target.showNeverAskForGalary();
                    } else {
                        target.showDeniedForGalary();
                    }
                }
                // Cleared after both grant and refusal, so a later result can't save an old
                // bitmap.
                PENDING_SAVEBITMAP = null;
                break;
            default:
                break;
        }
    }

    /**
     * Unlike the location and end requests, this one also carries the arguments of the deferred
     * call; grant replays saveBitmap with them.
     */
    private static final class SaveBitmapPermissionRequest implements GrantableRequest {

        private final WeakReference<RunningEndActivity> weakTarget;

        /**
         * Held strongly, unlike the activity, so the bitmap stays alive while the permission
         * dialog is open.
         */
        private final Bitmap bitmap;

        private final String bitName;

        private SaveBitmapPermissionRequest(RunningEndActivity target, Bitmap bitmap, String bitName) {
            this.weakTarget = new WeakReference<>(target);
            this.bitmap = bitmap;
            this.bitName = bitName;
        }

        @Override
        public void proceed() {
            RunningEndActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SAVEBITMAP, REQUEST_SAVEBITMAP);
        }

        @Override
        public void cancel() {
            RunningEndActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForGalary();
        }

        @Override
        public void grant() {
            RunningEndActivity target = weakTarget.get();
            if (target == null) return;
            target.saveBitmap(bitmap, bitName);
        }
    }
}
