package gms;

import android.os.IInterface;

/**
 * Written for gms.MapFragmentDelegateProxy, which hands it to the remote side as a binder in getMapAsync; no caller
 * calls a member.
 */
public interface MapCallback extends IInterface {
}
