package o;

/**
 * Written from o.CameraProvider, its one user: the camera state the result of createDeferred's factory holds;
 * no caller names a member, so it declares none.
 */
public class CameraState {
}
