/*
 * Gates the activity's two picker actions behind runtime permissions with static methods and
 * constant tables only. Each WithCheck method does one of three things: it runs the action when
 * every permission is held, shows the activity's rationale with a PermissionRequest, or asks the
 * system directly with code 6 or 7. The activity forwards the system's answer to
 * onRequestPermissionsResult, which matches the code and runs the action, the denied handler or
 * the never-ask handler.
 */
package com.norrorio.secretterritory.mvp.main.online.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class WarmingActivityPermissionsDispatcher {
    /**
     * Each request code picks the branch in onRequestPermissionsResult, so the two codes must
     * differ. Any other code is ignored there.
     */
    private static final int REQUEST_PICKFROMGALARY = 6;

    private static final String[] PERMISSION_PICKFROMGALARY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_PICKFROMCAMERA = 7;

    /**
     * Both entries must be granted before the camera action runs.
     */
    private static final String[] PERMISSION_PICKFROMCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private WarmingActivityPermissionsDispatcher() {
    }

    static void PickFromGalaryWithCheck(WarmingActivity target) {
        // hasSelfPermissions is true only when every listed permission is already granted.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKFROMGALARY)) {
            target.PickFromGalary();
        } else {
            // The rationale is shown only when the system says one should be shown. Otherwise the
            // system prompt is shown directly.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PICKFROMGALARY)) {
                target.showRationaleForGalary(new PickFromGalaryPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMGALARY, REQUEST_PICKFROMGALARY);
            }
        }
    }

    
    /**
     * Holds the activity weakly, so a pending rationale dialog does not keep it alive. If it is
     * gone, proceed and cancel do nothing.
     */
    private static final class PickFromGalaryPermissionRequest implements PermissionRequest {
        
        private final WeakReference<WarmingActivity> weakTarget;

        private PickFromGalaryPermissionRequest(WarmingActivity target) {
            this.weakTarget = new WeakReference<WarmingActivity>(target);
        }

        @Override
        public void proceed() {
            WarmingActivity target = weakTarget.get();
            if (target == null) return;
            // Uses the same code as a direct request, so the answer takes the same path in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMGALARY, REQUEST_PICKFROMGALARY);
        }

        @Override
        public void cancel() {
            WarmingActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForGalary();
        }
    }

    static void PickFromCameraWithCheck(WarmingActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKFROMCAMERA)) {
            target.PickFromCamera();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PICKFROMCAMERA)) {
                target.showRationaleForCamera(new PickFromCameraPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMCAMERA, REQUEST_PICKFROMCAMERA);
            }
        }
    }

    
    /**
     * Same weak-reference wrapper as the gallery request, but for the camera permissions and
     * handlers.
     */
    private static final class PickFromCameraPermissionRequest implements PermissionRequest {
        
        private final WeakReference<WarmingActivity> weakTarget;

        private PickFromCameraPermissionRequest(WarmingActivity target) {
            this.weakTarget = new WeakReference<WarmingActivity>(target);
        }

        @Override
        public void proceed() {
            WarmingActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMCAMERA, REQUEST_PICKFROMCAMERA);
        }

        @Override
        public void cancel() {
            WarmingActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForCamera();
        }
    }

    static void onRequestPermissionsResult(WarmingActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PICKFROMGALARY:
                // The action runs only if every entry in grantResults is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.PickFromGalary();
                } else {
                    // After a denial, no rationale to show means the user chose not to be asked
                    // again, so the never-ask message is used. Otherwise it is a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PICKFROMGALARY)) {
                        target.showNeverAskForGalary();
                    } else {
                        target.showDeniedForGalary();
                    }
                }
                break;
            case REQUEST_PICKFROMCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.PickFromCamera();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PICKFROMCAMERA)) {
                        target.showNeverAskForCamera();
                    } else {
                        target.showDeniedForCamera();
                    }
                }
                break;
            default:
                break;
        }
    }
}
