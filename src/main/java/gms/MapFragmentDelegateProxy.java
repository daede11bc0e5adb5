/*
 * Client-side Binder proxy that forwards map fragment lifecycle calls and map requests to a remote
 * object named by the IMapFragmentDelegate descriptor. Each method takes a request Parcel from
 * obtainRequest, writes its arguments in order and sends it with a fixed transaction code. Methods
 * that read a result back use transactForReply and then recycle the reply themselves. The argument
 * order and the codes must match what the remote side reads.
 */
package gms;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

import o.BaseBinderProxy;

public final class MapFragmentDelegateProxy
        extends BaseBinderProxy implements MapFragmentDelegate {
    MapFragmentDelegateProxy(IBinder IBinder) {
        // This descriptor string, passed to the base proxy, names the remote interface this proxy
        // talks to.
        super(IBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override public final IObjectWrapper onCreateView(
            IObjectWrapper inflater,
            IObjectWrapper container,
            Bundle bundle) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeStrongInterface(data, inflater);
        ParcelHelper.writeStrongInterface(data, container);
        ParcelHelper.writeParcelable(data, bundle);
        Parcel reply = transactForReply(4, data);
        // The reply holds a single binder, which is turned back into an IObjectWrapper for the
        // created view.
        IObjectWrapper view = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it, and the Parcel goes
        // back to the pool.
        reply.recycle();
        return view;
    }

    @Override public final void onInflate(IObjectWrapper activity, GoogleMapOptions
            googleMapOptions, Bundle bundle) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeStrongInterface(data, activity);
        ParcelHelper.writeParcelable(data, googleMapOptions);
        ParcelHelper.writeParcelable(data, bundle);
        transactVoid(2, data);
    }

    @Override public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, bundle);
        transactVoid(3, data);
    }

    @Override public final void onResume() throws RemoteException {
        transactVoid(5, obtainRequest());
    }

    @Override public final void onPause() throws RemoteException {
        transactVoid(6, obtainRequest());
    }

    @Override public final void onDestroyView() throws RemoteException {
        transactVoid(7, obtainRequest());
    }

    @Override public final void onDestroy() throws RemoteException {
        transactVoid(8, obtainRequest());
    }

    @Override public final void onLowMemory() throws RemoteException {
        transactVoid(9, obtainRequest());
    }

    @Override public final void onSaveInstanceState(Bundle bundle) throws
            RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, bundle);
        Parcel reply = transactForReply(10, data);
        // A nonzero leading int means the remote side sent back saved state, which is read into
        // the same bundle that was passed in. Zero leaves the bundle unchanged.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override public final void getMapAsync(MapCallback callback) throws RemoteException {
        Parcel data = obtainRequest();
        // The callback is written as a binder so the remote side can call into it later.
        ParcelHelper.writeStrongInterface(data, callback);
        transactVoid(12, data);
    }

    @Override public final void onStart() throws RemoteException {
        transactVoid(15, obtainRequest());
    }

    @Override public final void onStop() throws RemoteException {
        transactVoid(16, obtainRequest());
    }
}
