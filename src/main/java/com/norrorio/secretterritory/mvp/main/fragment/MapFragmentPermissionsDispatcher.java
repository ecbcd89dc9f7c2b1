/*
 * Routes the start button's location request: openLocationWithCheck runs MapFragment.openLocation
 * directly when both coarse and fine location are granted, shows the fragment's rationale dialog
 * when the platform says one is due, and otherwise asks the system. onRequestPermissionsResult
 * then maps the answer for its own request code to openLocation, the denied toast or the
 * never-ask-again toast.
 */
package com.norrorio.secretterritory.mvp.main.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MapFragmentPermissionsDispatcher {
  /**
   * Ties the system's answer back to this request; results with any other code are ignored.
   */
  private static final int REQUEST_OPENLOCATION = 2;

  private static final String[] PERMISSION_OPENLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private MapFragmentPermissionsDispatcher() {
  }

  static void openLocationWithCheck(MapFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_OPENLOCATION)) {
      target.openLocation();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENLOCATION)) {
        target.showRationaleForGalary(new OpenLocationPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_OPENLOCATION, REQUEST_OPENLOCATION);
      }
    }
  }

  static void onRequestPermissionsResult(MapFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENLOCATION:
        // Passes only if every requested permission was granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openLocation();
        } else {
          // After a refusal, no rationale being due means the user chose never to be asked again.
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

  private static final class OpenLocationPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep the fragment alive; if it is gone,
     * proceed and cancel do nothing.
     */
    private final WeakReference<MapFragment> weakTarget;

    private OpenLocationPermissionRequest(MapFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      MapFragment target = this.weakTarget.get();
      if (target == null) {
        return;
      } else {
        target.requestPermissions(MapFragmentPermissionsDispatcher.PERMISSION_OPENLOCATION, REQUEST_OPENLOCATION);
      }
    }

    @Override
    public void cancel() {
      MapFragment target = this.weakTarget.get();
      if (target == null) {
        return;
      } else {
        target.showDeniedForGalary();
      }
    }
  }
}
