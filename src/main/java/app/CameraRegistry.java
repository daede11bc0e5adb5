package app;

/**
 * What app.CameraStateTracker asks when a camera waits to open: whether it may open now. Written
 * from that caller.
 */
interface CameraRegistry {

    boolean tryOpenCamera();
}
