/*
 * Turns internal camera states into public CameraStatus values and publishes them through a
 * LiveValue, starting at CLOSED with no error. Several internal states collapse into one public
 * type, and a pending open is resolved by asking the CameraRegistry whether the camera can be
 * opened now. A new value is posted only when it differs from the current one, so observers do not
 * see repeated equal states.
 */
package app;

import java.util.Objects;

final class CameraStateTracker {

    /**
     * Holds the last published status; it is never empty, since the constructor seeds it with
     * CLOSED.
     */
    final LiveValue<CameraStatus> stateHolder;
    private final CameraRegistry view;

    CameraStateTracker(CameraRegistry cameraRegistry) {

        view = cameraRegistry;
        stateHolder = new LiveValue<>();
        stateHolder.update(new CameraStatusValue(CameraStatus.Type.CLOSED, null));
    }

    public final void updateState(InternalCamera.State cameraState, CameraStatus.StateError cameraStateError) {

        CameraStatus newState;

        switch (cameraState) {
            case PENDING_OPEN:
                // The error passed in is dropped here; pendingOpenState always builds a status
                // with a null error.
                newState = pendingOpenState();
                break;
            case OPENING:
                newState = new CameraStatusValue(CameraStatus.Type.OPENING, cameraStateError);
                break;
            case OPEN:
                newState = new CameraStatusValue(CameraStatus.Type.OPEN, cameraStateError);
                break;
            case CLOSING:
            // RELEASING is reported as CLOSING and RELEASED as CLOSED, so callers cannot tell
            // release from an ordinary close.
            case RELEASING:
                newState = new CameraStatusValue(CameraStatus.Type.CLOSING, cameraStateError);
                break;
            case CLOSED:
            case RELEASED:
                newState = new CameraStatusValue(CameraStatus.Type.CLOSED, cameraStateError);
                break;
            default:
                throw new IllegalStateException("Unknown internal camera state: " + cameraState);
        }

        // Equality is decided by the values' equals, so posting OPEN with the same error twice
        // notifies observers only once.
        if (!Objects.equals(stateHolder.getValue(), newState)) {
            stateHolder.update(newState);
        }
    }

    private CameraStatus pendingOpenState() {

        // A true result from tryOpenCamera skips PENDING_OPEN and reports OPENING straight away.
        if (view.tryOpenCamera()) {
            return new CameraStatusValue(CameraStatus.Type.OPENING, null);
        }

        return new CameraStatusValue(CameraStatus.Type.PENDING_OPEN, null);
    }
}
