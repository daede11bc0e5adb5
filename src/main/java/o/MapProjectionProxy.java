package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy for a remote projection delegate.
 */
public final class MapProjectionProxy extends RemoteProxy implements ProjectionDelegate {
    MapProjectionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final ProjectionRegion getRegion() throws RemoteException {
        // Transaction 3 returns a typed parcel; the reply is recycled once the region has been
        // read from it.
        Parcel reply = callForReply(3, obtainData());
        ProjectionRegion region = (ProjectionRegion) ParcelCodec.createTyped(reply, ProjectionRegion.CREATOR);
        reply.recycle();
        return region;
    }
}
