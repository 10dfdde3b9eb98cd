/*
 * Reports whether runtime permissions are denied, checking each name through ContextCompat against
 * the stored application context.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionChecker {

  public final Context context;

  public PermissionChecker(Context context) {
    this.context = context.getApplicationContext();
  }

  public final boolean isPermissionDenied(String permission) {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
  }

  /**
   * Stops at the first denied name and returns true; with no names it returns false.
   */
  public boolean hasDeniedPermission(String... permissions) {
    for (String permission : permissions) {
      if (isPermissionDenied(permission)) {
        return true;
      }
    }
    return false;
  }
}
