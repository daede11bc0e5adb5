/*
 * Server side of the marker click listener binder. Subclasses implement onMarkerClick, and
 * handleTransaction unpacks incoming calls into it.
 */
package o;

import android.os.Parcel;

public abstract class MarkerClickListenerStub extends BinderStub implements MarkerClickListener {
    public MarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 1 is handled; any other code is reported as unhandled by returning false.
        if (code != 1) {
            return false;
        }
        RemoteMarker marker = MarkerDelegateStub.asInterface(data.readStrongBinder());
        gms.ParcelHelper.enforceNoDataAvail(data);
        boolean handled = onMarkerClick(marker);
        // The no-exception header has to precede the boolean so that the remote side reads the
        // click result in order.
        reply.writeNoException();
        ParcelHelper.writeBoolean(reply, handled);
        return true;
    }
}
