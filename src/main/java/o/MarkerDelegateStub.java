package o;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Written for o.MarkerClickListenerStub, its one caller: a marker delegate's binder as a RemoteMarker, the local one
 * when the binder lives in this process, else the first commit's proxy o.MarkerDelegateProxy (its descriptor), in the
 * form of the tree's other stubs (o.DeviceOrientationBinder, o.LocationListenerStub).
 */
public final class MarkerDelegateStub {
    private MarkerDelegateStub() {
    }

    public static RemoteMarker asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (queryLocalInterface instanceof RemoteMarker) {
            return (RemoteMarker) queryLocalInterface;
        }
        return new MarkerDelegateProxy(iBinder);
    }
}
