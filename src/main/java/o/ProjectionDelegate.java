package o;

import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Written from o.MapProjectionProxy, its one implementer: the map projection's remote delegate, whose region is
 * the visible region the remote side returns. Nothing else calls it.
 */
public interface ProjectionDelegate {
    VisibleRegion getRegion() throws RemoteException;
}
