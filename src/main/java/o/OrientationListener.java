package o;

/**
 * Written from o.DeviceOrientationBinder, its one implementer (a concrete class, so the interface adds no method):
 * the device-orientation listener as a binder interface.
 */
public interface OrientationListener {
}
