/*
 * Binder stub that routes incoming transactions to the LocationCallback methods under a fixed
 * interface descriptor.
 */
package o;

import android.os.Parcel;

public abstract  class LocationCallbackStub extends DescriptorStub implements LocationCallback {
    public LocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override // o.DescriptorStub
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 1 reads a LocationResult from the parcel through its CREATOR, and code 2 carries no
        // data; any other code returns false as unhandled.
        if (i == 1) {
            onLocationResult((LocationResult) ParcelHelper.readParcelable(parcel, LocationResult.CREATOR));
        } else if (i != 2) {
            return false;
        } else {
            onLocationAvailability();
        }
        return true;
    }
}
