/*
 * Binder that is also its own IInterface; both overrides execute throw null, so each call raises a
 * NullPointerException.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class StubBinder extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        throw null;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel1, int i1) {
        throw null;
    }
}
