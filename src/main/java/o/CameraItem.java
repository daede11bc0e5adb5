package o;

/**
 * Written from o.CameraProvider, its one user: the item type of the list getCameras returns; no caller names a member,
 * so it declares none.
 */
public class CameraItem {
}
