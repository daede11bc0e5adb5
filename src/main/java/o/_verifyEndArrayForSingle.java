package o;

import android.os.Parcel;

public abstract class _verifyEndArrayForSingle extends createEnumDeserializer implements _shortOverflow {
    public _verifyEndArrayForSingle() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean write(int code, Parcel data, Parcel reply, int flags) {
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
