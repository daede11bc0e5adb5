/*
 * Turns an IBinder into an AdvertisingIdService for the Google Play services advertising-id
 * interface.
 */
package o;

import android.os.IBinder;
import android.os.IInterface;

public abstract class DeserializerFactoryConfig extends StubBinder implements AdvertisingIdService {
    public static AdvertisingIdService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // When the binder lives in this process, this returns its local implementation. Otherwise
        // calls go through an AdvertisingIdServiceProxy wrapping the binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (queryLocalInterface instanceof AdvertisingIdService) {
            return (AdvertisingIdService) queryLocalInterface;
        }
        return new AdvertisingIdServiceProxy(iBinder);
    }
}
