/*
 * Runs the permission flow for PersonalInfoActivity's two pick actions. Each WithCheck method
 * calls the guarded method directly when all its permissions are held. Otherwise it shows the
 * rationale with a request object when the system advises it, or asks the system with request code
 * 0 for gallery and 1 for camera. onRequestPermissionsResult maps those codes back to the pick,
 * denied or never-ask method. Request objects hold the activity weakly, so proceed or cancel does
 * nothing once it is gone.
 */
package com.norrorio.secretterritory.mvp.center.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PersonalInfoActivityPermissionsDispatcher {
  private static final int REQUEST_PICKFROMGALARY = 0;

  /**
   * Gallery needs storage only; the camera list adds CAMERA, and every entry in a list must be
   * granted.
   */
  private static final String[] PERMISSION_PICKFROMGALARY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_PICKFROMCAMERA = 1;

  private static final String[] PERMISSION_PICKFROMCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private PersonalInfoActivityPermissionsDispatcher() {
  }

  /**
   * Example: with storage already granted, PickFromGalary runs at once and no dialog appears.
   */
  static void PickFromGalaryWithCheck(PersonalInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKFROMGALARY)) {
      target.PickFromGalary();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PICKFROMGALARY)) {
      target.showRationaleForGalary(new PickFromGalaryPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMGALARY, REQUEST_PICKFROMGALARY);
    }
  }

  static void PickFromCameraWithCheck(PersonalInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKFROMCAMERA)) {
      target.PickFromCamera();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PICKFROMCAMERA)) {
      target.showRationaleForCamera(new PickFromCameraPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMCAMERA, REQUEST_PICKFROMCAMERA);
    }
  }

  /**
   * On a refusal, a false rationale answer is treated as "never ask again" and a true one as a
   * plain denial. Unknown codes fall to default and are ignored.
   */
  static void onRequestPermissionsResult(PersonalInfoActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PICKFROMGALARY:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.PickFromGalary();
      } else {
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

  /**
   * Passed to the rationale method: proceed repeats the system request with the same code, and
   * cancel reports a denial without asking.
   */
  private static final class PickFromGalaryPermissionRequest implements PermissionRequest {
    private final WeakReference<PersonalInfoActivity> weakTarget;

    private PickFromGalaryPermissionRequest(PersonalInfoActivity target) {
      this.weakTarget = new WeakReference<PersonalInfoActivity>(target);
    }

    @Override
    public void proceed() {
      PersonalInfoActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMGALARY, REQUEST_PICKFROMGALARY);
    }

    @Override
    public void cancel() {
      PersonalInfoActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForGalary();
    }
  }

  private static final class PickFromCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<PersonalInfoActivity> weakTarget;

    private PickFromCameraPermissionRequest(PersonalInfoActivity target) {
      this.weakTarget = new WeakReference<PersonalInfoActivity>(target);
    }

    @Override
    public void proceed() {
      PersonalInfoActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMCAMERA, REQUEST_PICKFROMCAMERA);
    }

    @Override
    public void cancel() {
      PersonalInfoActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
