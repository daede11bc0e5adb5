/*
 * Binder stub for the device orientation listener interface, whose static asInterface turns an
 * IBinder into an OrientationListener.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class DeviceOrientationBinder extends BinderStub implements OrientationListener {
    public static OrientationListener asInterface(IBinder iBinder) {
        // queryLocalInterface returns the object registered under this descriptor only when the
        // binder lives in this process; a remote binder yields null, fails the instanceof test and
        // is wrapped in a proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        if (queryLocalInterface instanceof OrientationListener) {
            return (OrientationListener) queryLocalInterface;
        }
        return new OrientationListenerProxy(iBinder);
    }

    @Override // app.BinderStub
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    protected DeviceOrientationBinder() {
        super(null);
    }
}
