/*
 * Guards three PersonalListActivity actions behind runtime permissions: gallery picking needs
 * storage, camera picking needs storage and camera, and token verification needs camera. Each
 * WithCheck method runs its action at once if every permission is held. Otherwise it either hands
 * a request object to the activity's rationale method or asks the system directly under its own
 * request code. The activity has to pass its permission result to onRequestPermissionsResult,
 * which routes by that code to the action or to a denied or never-ask callback.
 */
package com.norrorio.secretterritory.mvp.user.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;
import java.util.Map;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PersonalListActivityPermissionsDispatcher {
  /**
   * Codes 8, 9 and 10 must stay distinct, since onRequestPermissionsResult tells the three flows
   * apart only by them.
   */
  private static final int REQUEST_PICKFROMGALARY = 8;

  private static final int REQUEST_PICKFROMCAMERA = 9;

  private static final int REQUEST_VERIFYTOKEN = 10;

  private static final String[] PERMISSION_PICKFROMGALARY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_PICKFROMCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private static final String[] PERMISSION_VERIFYTOKEN = new String[] {"android.permission.CAMERA"};

  /**
   * Keeps the token request between asking and the result so its map can reach VerifyToken later.
   * It is static, so all activity instances share one slot, and a new VerifyTokenWithCheck call
   * replaces an older pending request.
   */
  private static GrantableRequest PENDING_VERIFYTOKEN;

  private PersonalListActivityPermissionsDispatcher() {
  }

  /**
   * The gallery flow has no map to carry, so it keeps no pending request, and a grant in the
   * result callback calls PickFromGalary directly.
   */
  static void PickFromGalaryWithCheck(PersonalListActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_PICKFROMGALARY)) {
      target.PickFromGalary();
    } else {
      // The rationale request lets the activity explain first: its proceed asks the system under
      // code 8, and its cancel reports a denial.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_PICKFROMGALARY)) {
        target.showRationaleForGalary(new PickFromGalaryPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMGALARY, REQUEST_PICKFROMGALARY);
      }
    }
  }

  static void PickFromCameraWithCheck(PersonalListActivity target) {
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

  static void VerifyTokenWithCheck(PersonalListActivity target, Map<String, Object> map) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_VERIFYTOKEN)) {
      target.VerifyToken(map);
    } else {
      // Stored before either branch, so both the rationale path and the direct request end through
      // grant with this same map.
      PENDING_VERIFYTOKEN = new VerifyTokenPermissionRequest(target, map);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_VERIFYTOKEN)) {
        target.showRationaleVerifyToken(PENDING_VERIFYTOKEN);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_VERIFYTOKEN, REQUEST_VERIFYTOKEN);
      }
    }
  }

  static void onRequestPermissionsResult(PersonalListActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_PICKFROMGALARY:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.PickFromGalary();
      } else {
        // After a denial, a false rationale check is taken to mean the user chose never to be
        // asked again; true means a plain denial that may be retried.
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
      case REQUEST_VERIFYTOKEN:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        // The grant goes through the stored request so that VerifyToken gets the map given to
        // VerifyTokenWithCheck; with nothing stored, a grant does nothing.
        if (PENDING_VERIFYTOKEN != null) {
          PENDING_VERIFYTOKEN.grant();
        }
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_VERIFYTOKEN)) {

          target.showNeverAskVerifyToken();
        } else {

          target.showDeniedVerifyToken();
        }
      }
      // Cleared after every verify result, granted or not, so a later result cannot replay this
      // map.
      PENDING_VERIFYTOKEN = null;
      break;
      default:
      break;
    }
  }

  /**
   * Request objects hold the activity weakly, so keeping a request does not keep the activity
   * alive; once the activity is collected, each callback returns without acting.
   */
  private static final class PickFromGalaryPermissionRequest implements PermissionRequest {
    private final WeakReference<PersonalListActivity> weakTarget;

    private PickFromGalaryPermissionRequest(PersonalListActivity target) {
      this.weakTarget = new WeakReference<PersonalListActivity>(target);
    }

    @Override
    public void proceed() {
      PersonalListActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMGALARY, REQUEST_PICKFROMGALARY);
    }

    @Override
    public void cancel() {
      PersonalListActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForGalary();
    }
  }

  private static final class PickFromCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<PersonalListActivity> weakTarget;

    private PickFromCameraPermissionRequest(PersonalListActivity target) {
      this.weakTarget = new WeakReference<PersonalListActivity>(target);
    }

    @Override
    public void proceed() {
      PersonalListActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_PICKFROMCAMERA, REQUEST_PICKFROMCAMERA);
    }

    @Override
    public void cancel() {
      PersonalListActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }

  /**
   * Unlike the other two, this request also implements grant, which runs VerifyToken with the map
   * captured at construction.
   */
  private static final class VerifyTokenPermissionRequest implements GrantableRequest {
    private final WeakReference<PersonalListActivity> weakTarget;

    private final Map<String, Object> map;

    private VerifyTokenPermissionRequest(PersonalListActivity target, Map<String, Object> map) {
      this.weakTarget = new WeakReference<PersonalListActivity>(target);
      this.map = map;
    }

    @Override
    public void proceed() {
      PersonalListActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_VERIFYTOKEN, REQUEST_VERIFYTOKEN);
    }

    @Override
    public void cancel() {
      PersonalListActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedVerifyToken();
    }

    @Override
    public void grant() {
      PersonalListActivity target = weakTarget.get();
      if (target == null) return;
      target.VerifyToken(map);
    }
  }
}
