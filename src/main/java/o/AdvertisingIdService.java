package o;

import android.os.IInterface;
import android.os.RemoteException;

/** The advertising-id service as its binder proxy (AdvertisingIdServiceProxy) calls it. */
public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled(boolean defaultValue) throws RemoteException;

    boolean readStatusFlag() throws RemoteException;
}
