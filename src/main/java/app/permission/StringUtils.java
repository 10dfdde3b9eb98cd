/*
 * Checks for a null or empty string through Android's TextUtils.
 */
package app.permission;

import android.text.TextUtils;

public class StringUtils {
  public static boolean isEmpty(String str) {
    return TextUtils.isEmpty(str);
  }
}
