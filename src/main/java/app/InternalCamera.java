package app;

/** The camera as app.CameraStateTracker sees it: its internal states. Written from that caller. */
interface InternalCamera {

    enum State {
        PENDING_OPEN,
        OPENING,
        OPEN,
        CLOSING,
        CLOSED,
        RELEASING,
        RELEASED
    }
}
