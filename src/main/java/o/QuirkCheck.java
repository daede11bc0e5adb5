/*
 * isQuirky is true only for three exact brand and model pairs, compared case-insensitively with
 * the device's Build values.
 */
package o;

import android.os.Build;

public final class QuirkCheck implements DeviceQuirk {
  static boolean isQuirky()
  {
    return  ("motorola".equalsIgnoreCase(Build.BRAND) && "MotoG3".equalsIgnoreCase(Build.MODEL)) ||
            ("samsung".equalsIgnoreCase(Build.BRAND) && "SM-G532F".equalsIgnoreCase(Build.MODEL)) ||
            ("samsung".equalsIgnoreCase(Build.BRAND) && "SM-J700F".equalsIgnoreCase(Build.MODEL));
  }
}
