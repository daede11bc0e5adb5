/*
 * Converts surface rotation indices 0 to 3 into degrees and combines two angles into one, taken
 * modulo 360.
 */
package o;

import android.util.Log;

public final class SurfaceRotation {
    public static int toDegrees(int i) {
        if (i == 0) {
            return 0;
        }
        if (i == 1) {
            return 90;
        }
        if (i == 2) {
            return 180;
        }
        if (i == 3) {
            return 270;
        }
        StringBuilder sb = new StringBuilder("Unsupported surface rotation: ");
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static int combineRotations(int i, int i2, boolean z) {
        int i3;
        if (z) {
            // Adding 360 keeps the difference non-negative. For example, i=270 and i2=0 gives
            // (0-270+360)%360=90, while the other branch gives (270+0)%360=270.
            i3 = ((i2 - i) + 360) % 360;
        } else {
            i3 = (i + i2) % 360;
        }
        if (Log.isLoggable("CameraOrientationUtil", Log.DEBUG)) {
            Integer.valueOf(i);
            Integer.valueOf(i2);
            Boolean.valueOf(z);
            Integer.valueOf(i3);
        }
        return i3;
    }
}
