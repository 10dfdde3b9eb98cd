/*
 * Builds and shows an alert that asks the user to grant permissions in system settings. Title and
 * message fall back to string resources when unset. buildDialog assembles a fresh builder from
 * them and show displays it, so buildDialog must run first. The positive button opens this app's
 * details page in settings; the negative button's handler is empty, so it only closes the dialog.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import mx.gob.peltenia.R;

public class PermissionDialog {

  public Activity activity;
  public AlertDialog.Builder builder;
  /**
   * When left null or empty, getMessage uses the check_info_message resource; the title falls back
   * to check_info_title the same way.
   */
  public String message;
  public String title;

  public PermissionDialog(Activity activity) {
    this.activity = activity;
  }

  public static void launchSettings(PermissionDialog dialog) {
    dialog.openAppSettings();
  }

  public final String getMessage() {
    return (StringUtils.isEmpty(this.message)) ? this.activity.getString(R.string.check_info_message) : this.message;
  }

  public final String getTitle() {
    return (StringUtils.isEmpty(this.title)) ? this.activity.getString(R.string.check_info_title) : this.title;
  }

  public final void openAppSettings() {
    // The package: URI points at this app's own entry, using the activity's package name.
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
    intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
    this.activity.startActivity(intent);
  }

  public void buildDialog() {
    this.builder = new AlertDialog.Builder(this.activity);
    this.builder.setTitle(getTitle());
    this.builder.setMessage(getMessage());
    this.builder.setNegativeButton(this.activity.getString(R.string.check_info_exit), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialogInterface, int i) {
      }
    });
    this.builder.setPositiveButton(this.activity.getString(R.string.check_info_setting), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialogInterface, int i) {
        PermissionDialog.launchSettings(PermissionDialog.this);
      }
    });
  }

  public void show() {
    this.builder.show();
  }
}
