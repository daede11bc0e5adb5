package gms;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written for the maps binder proxies (gms.MapFragmentDelegateProxy names it here, o.StreetViewPanoramaFragmentProxy
 * as ParcelCodec): a request's arguments as the remote side reads them. A parcelable is a presence int (0 for null)
 * followed by its own writeToParcel, the form the proxies read saved state back in; an interface is its binder.
 * Not o.ParcelHelper, whose parcelables carry their class name (the AE models' layout).
 * enforceNoDataAvail (o.MarkerClickListenerStub): a request read to its end, else refused.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        }
    }

    // An interface travels as its binder, as o.ParcelHelper writes it.
    public static void writeStrongInterface(Parcel parcel, IInterface iInterface) {
        o.ParcelHelper.writeStrongInterface(parcel, iInterface);
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
