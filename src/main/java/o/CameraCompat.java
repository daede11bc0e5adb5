/*
 * Static helpers that each forward one call to a camera2 object passed in as the first argument.
 * They cover the availability callback's access-priority change, the session state callback's
 * queue-empty and surface-prepared events, the capture callback's buffer-lost event, and closing a
 * camera device. No state is held, so the caller supplies every argument the platform method
 * takes.
 */
package o;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

public final class CameraCompat {

    public static class AvailabilityHelper {

        public static void accessPrioritiesChanged(CameraManager.AvailabilityCallback callback) {
            callback.onCameraAccessPrioritiesChanged();
        }
    }

    public static class QueueHelper {

        public static void captureQueueEmpty(CameraCaptureSession.StateCallback callback, CameraCaptureSession session) {
            callback.onCaptureQueueEmpty(session);
        }
    }

    public static class CaptureHelper {

        /**
         * frame is passed through unchanged as the frame number of the lost buffer.
         */
        public static void captureBufferLost(CameraCaptureSession.CaptureCallback callback, CameraCaptureSession session, CaptureRequest request, Surface target, long frame) {
            callback.onCaptureBufferLost(session, request, target, frame);
        }
    }

    public static class SessionHelper {

        public static void surfacePrepared(CameraCaptureSession.StateCallback callback, CameraCaptureSession session, Surface target) {
            callback.onSurfacePrepared(session, target);
        }
    }

    public static class DeviceHelper {

        public static void close(CameraDevice device) {
            device.close();
        }
    }
}
