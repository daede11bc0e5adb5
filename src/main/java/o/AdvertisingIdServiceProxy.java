/*
 * Client-side binder proxy that calls a remote advertising-ID service by transaction code. Each
 * method gets a request parcel from the base class, writes any arguments, runs the transaction
 * through transactAndReadReply, reads one value from the reply and recycles the reply before
 * returning. Code 1 yields the ID string, code 2 the limited-ad-tracking boolean and code 6
 * another boolean flag.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BaseBinderProxy implements AdvertisingIdService {
    AdvertisingIdServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean isLimitAdTrackingEnabled(boolean defaultValue) throws RemoteException {
        Parcel request = obtainRequest();
        // the argument is always sent as true
        ParcelHelper.writeBoolean(request, true);
        Parcel reply = transactAndReadReply(2, request);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean readStatusFlag() throws RemoteException {
        Parcel reply = transactAndReadReply(6, obtainRequest());
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactAndReadReply(1, obtainRequest());
        String id = reply.readString();
        reply.recycle();
        return id;
    }
}
