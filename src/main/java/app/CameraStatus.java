package app;

/**
 * The camera state that app.CameraStateTracker publishes: a type and an error, if any. Written
 * from that caller.
 */
interface CameraStatus {

    /** The states observers see (the release states are reported as CLOSING and CLOSED). */
    enum Type {
        PENDING_OPEN,
        OPENING,
        OPEN,
        CLOSING,
        CLOSED
    }

    /** The error that came with a state. */
    final class StateError {
    }
}
