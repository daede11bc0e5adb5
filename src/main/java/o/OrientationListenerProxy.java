package o;

import android.os.IBinder;

/**
 * Written for o.DeviceOrientationBinder.asInterface, its one caller: the remote device-orientation listener, on the
 * tree's binder proxy base with the descriptor the caller looks up. The listener has no call to forward.
 */
public final class OrientationListenerProxy extends BaseBinderProxy implements OrientationListener {
    OrientationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
