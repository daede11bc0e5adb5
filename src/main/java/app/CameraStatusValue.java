package app;

import java.util.Objects;

/**
 * A camera state and its error. Two are equal when both are, so app.CameraStateTracker publishes
 * only a changed state. Written from that caller.
 */
final class CameraStatusValue implements CameraStatus {

    private final Type type;
    private final StateError error;

    CameraStatusValue(Type type, StateError error) {
        this.type = type;
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CameraStatusValue)) {
            return false;
        }
        CameraStatusValue other = (CameraStatusValue) o;
        return type == other.type && Objects.equals(error, other.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, error);
    }
}
