/*
 * Abstracts lookup of camcorder profiles by camera and quality level.
 */
package o;

import android.media.CamcorderProfile;

interface CameraProfileSource {
    boolean hasProfile(int cameraId, int quality);
    CamcorderProfile getProfile(int cameraId, int quality);
}
