/*
 * Handles permissions for one activity. checkPermissions records the requested names and reports
 * whether any is denied, requestPermissions asks for that recorded array with request code 0, and
 * showDialog builds and shows the settings prompt. checkPermissions must run before
 * requestPermissions, since the array starts null.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class PermissionHelper {

  public PermissionDialog dialog;
  public Activity activity;
  public String[] permissions;

  public PermissionHelper(Activity activity) {
    this.activity = activity;
    this.dialog = new PermissionDialog(activity);
  }

  /**
   * An empty results array counts as all granted.
   */
  public boolean allGranted(int[] grantResults) {
    for (int result : grantResults) {
      if (result == PackageManager.PERMISSION_DENIED) {
        return false;
      }
    }

    return true;
  }

  public boolean checkPermissions(String[] permissions) {
    this.permissions = permissions;
    return new PermissionChecker(this.activity).hasDeniedPermission(permissions);
  }

  public void requestPermissions() {
    ActivityCompat.requestPermissions(this.activity, this.permissions, 0);
  }

  public void showDialog() {
    this.dialog.buildDialog();
    this.dialog.show();
  }
}
