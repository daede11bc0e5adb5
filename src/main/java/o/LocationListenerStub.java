/*
 * A binder-side base for a location listener. asInterface returns a local implementation when the
 * binder holds one and otherwise wraps the binder in a proxy. Incoming transaction code 1 reads a
 * Location from the parcel and forwards it to onLocationChanged.
 */
package o;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class LocationListenerStub extends BinderBase implements
    LocationListenerInterface {

  public LocationListenerStub() {
    super("com.google.android.gms.location.ILocationListener");
  }

  public static LocationListenerInterface asInterface(IBinder binder) {
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
    return iInterface instanceof LocationListenerInterface ? (LocationListenerInterface) iInterface : new LocationListenerProxy(binder);
  }

  @Override
  public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
    if (code == 1) {
      onLocationChanged((Location) ParcelUtils.readParcelable(data, Location.CREATOR));
      return true;
    }
    // Any other code is reported as not handled.
    return false;
  }
}
