/*
 * Flattens a possibly nested capture listener into a list of platform CaptureCallbacks, appending
 * to the caller's list.
 */
package app;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;

final class CaptureCallbackCollector {

    static void collect(CaptureListener Camera3ImplCallback,
                        List<CameraCaptureSession.CaptureCallback> list) {

        // Combined listeners are expanded depth-first in their own order, so nested groups end up
        // flattened in sequence.
        if (Camera3ImplCallback instanceof CaptureListeners.Combined) {
            for (CaptureListener Camera3ImplCallback2
                : ((CaptureListeners.Combined) Camera3ImplCallback)
                    .callbacks) {
                collect(Camera3ImplCallback2, list);
            }
        } else if (Camera3ImplCallback instanceof CaptureCallbackWrapper) {
            // Wrapped platform callbacks are added as they are, not bridged a second time.
            list.add(((CaptureCallbackWrapper) Camera3ImplCallback).callback);
        } else {
            list.add(new CaptureCallbackBridge(Camera3ImplCallback));
        }
    }
}
