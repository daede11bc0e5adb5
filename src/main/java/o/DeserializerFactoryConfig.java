package o;

import android.os.IBinder;
import android.os.IInterface;

public abstract class DeserializerFactoryConfig extends getEmpty implements deserializerModifiers {
    public static deserializerModifiers asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (queryLocalInterface instanceof deserializerModifiers) {
            return (deserializerModifiers) queryLocalInterface;
        }
        return new nonSharedInstance(iBinder);
    }
}
