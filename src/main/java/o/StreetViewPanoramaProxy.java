/*
 * Binder proxy for the remote panorama delegate descriptor; it declares no calls of its own.
 */
package o;

import android.os.IBinder;

public final class StreetViewPanoramaProxy extends BaseBinderProxy implements PanoramaDelegate {
    StreetViewPanoramaProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }
}
