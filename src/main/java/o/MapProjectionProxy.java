/*
 * Binder proxy for the remote map projection delegate.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

public final class MapProjectionProxy extends BaseBinderProxy implements ProjectionDelegate {
    MapProjectionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final VisibleRegion getRegion() throws RemoteException {
        // Transaction 3 sends an empty request. The reply carries a VisibleRegion parcelable, so
        // the reply parcel may be recycled only after the region has been read from it.
        Parcel reply = callForReply(3, obtainData());
        VisibleRegion region = (VisibleRegion) ParcelHelper.readParcelable(reply, VisibleRegion.CREATOR);
        reply.recycle();
        return region;
    }
}
