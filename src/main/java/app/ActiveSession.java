/*
 * Holds a camera session that has to be in the OPENED state, together with the output
 * configurations it uses; the constructor throws IllegalArgumentException for any other state.
 */
package app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActiveSession {
    volatile SessionCallback callback;
    volatile boolean closed = false;
    private final CameraSession session;
    private final List<OutputConfig> outputs;

    public ActiveSession(CameraSession cameraSession, List<OutputConfig> list) {
        boolean z;
        if (cameraSession.state == CameraSession.State.OPENED) {
            z = true;
        } else {
            z = false;
        }
        // The message is built on every call, even when the state is OPENED and nothing is thrown.
        String message = new StringBuilder("CaptureSession state must be OPENED. Current state:").append(cameraSession.state).toString();
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        this.session = cameraSession;
        // Copies the caller's list before wrapping it, so later changes to that list do not show
        // here and the stored outputs cannot be modified.
        this.outputs = Collections.unmodifiableList(new ArrayList<>(list));
    }
}
