/*
 * Gates two OnlineRunActivity actions behind runtime permissions: the end action needs write
 * access to external storage, and the open-location action needs both coarse and fine location.
 * Each WithCheck method runs the action at once when every permission is held. Otherwise it either
 * hands the activity a request object for a rationale or asks the system directly. The activity
 * must forward its permission result to onRequestPermissionsResult, which uses the request code to
 * run the action or report the refusal. The request objects hold the activity only weakly.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class OnlineRunActivityPermissionsDispatcher {

    /**
     * Request code 3 ties a system result back to the end action; it must differ from 4 so the
     * switch can tell the two flows apart.
     */
    private static final int REQUEST_END = 3;

    private static final String[] PERMISSION_END = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final int REQUEST_OPENLOCATION = 4;

    private static final String[] PERMISSION_OPENLOCATION = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private OnlineRunActivityPermissionsDispatcher() {
    }

    /**
     * A rationale is due when the user refused before without choosing never ask. In that case the
     * activity gets an EndPermissionRequest whose proceed or cancel continues the flow; otherwise
     * the system dialog opens straight away.
     */
    static void endWithCheck(@NonNull OnlineRunActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_END)) {
            target.end();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_END)) {
                target.showRationale(new EndPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_END, REQUEST_END);
            }
        }
    }

    /**
     * hasSelfPermissions is false if either location permission is missing, so holding only coarse
     * location still leads to a request. The rationale and refusal callbacks on this path are the
     * ones named ForGalary.
     */
    static void openLocationWithCheck(@NonNull OnlineRunActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENLOCATION)) {
            target.openLocation();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENLOCATION)) {
                target.showRationaleForGalary(new OpenLocationPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_OPENLOCATION, REQUEST_OPENLOCATION);
            }
        }
    }

    /**
     * Codes other than 3 and 4 are ignored. verifyPermissions needs every entry of grantResults to
     * be granted, so for location, one refusal out of two results counts as a refusal.
     */
    static void onRequestPermissionsResult(@NonNull OnlineRunActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_END:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.end();
                } else {
                    // After a refusal, no rationale being due means the user chose never ask
                    // again, so showNeverAsk runs; a rationale still being due means an ordinary
                    // refusal, so showDenied runs.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_END)) {
                        target.showNeverAsk();
                    } else {
                        target.showDenied();
                    }
                }
                break;
            case REQUEST_OPENLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openLocation();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENLOCATION)) {
                        target.showNeverAskForGalary();
                    } else {
                        target.showDeniedForGalary();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Lets the rationale UI continue or abandon the location request. proceed asks the system
     * again with request code 4, so the answer lands in the REQUEST_OPENLOCATION case; cancel
     * reports a refusal.
     */
    private static final class OpenLocationPermissionRequest
            implements PermissionRequest {

        /**
         * Weak, so a pending dialog callback does not keep a finished activity alive; each method
         * returns quietly once the reference has been cleared.
         */
        private final WeakReference<OnlineRunActivity> weakTarget;

        private OpenLocationPermissionRequest(OnlineRunActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            OnlineRunActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_OPENLOCATION, REQUEST_OPENLOCATION);
        }

        @Override
        public void cancel() {
            OnlineRunActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForGalary();
        }
    }

    /**
     * Same shape as the location request but for PERMISSION_END and request code 3; cancel reports
     * through showDenied.
     */
    private static final class EndPermissionRequest
            implements PermissionRequest {

        private final WeakReference<OnlineRunActivity> weakTarget;

        private EndPermissionRequest(OnlineRunActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            OnlineRunActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_END, REQUEST_END);
        }

        @Override
        public void cancel() {
            OnlineRunActivity target = weakTarget.get();
            if (target == null) return;
            target.showDenied();
        }
    }
}
