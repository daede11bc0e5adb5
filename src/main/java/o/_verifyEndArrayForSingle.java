/*
 * Binder stub for the Google Maps camera-idle listener interface. Transaction code 1 calls the
 * abstract read() and writes an empty success reply, and any other code returns false to report it
 * unhandled.
 */
package o;

import android.os.Parcel;

public abstract class _verifyEndArrayForSingle extends BinderStub implements _shortOverflow {
    public _verifyEndArrayForSingle() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                read();
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
