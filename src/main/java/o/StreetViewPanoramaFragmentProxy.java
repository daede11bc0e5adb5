/*
 * Client binder proxy that forwards Street View panorama fragment lifecycle events to a remote
 * delegate. Each method writes its arguments into a parcel from obtainData in a fixed order and
 * sends them under a transaction code; both the codes and the argument order must match the remote
 * interface. Methods without a result use call, while onCreateView and onSaveInstanceState use
 * callForReply, read the reply and then recycle it.
 */
package o;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

import gms.ParcelHelper;

public final class StreetViewPanoramaFragmentProxy extends BaseBinderProxy implements PanoramaFragmentDelegate {
    StreetViewPanoramaFragmentProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate");
    }

    @Override
    public final IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, inflater);
        ParcelHelper.writeStrongInterface(data, container);
        ParcelHelper.writeParcelable(data, bundle);
        // Transaction 4 sends the inflater, the container and the saved state in that order, and
        // the reply's first item is the view as a binder.
        Parcel reply = callForReply(4, data);
        IObjectWrapper view = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return view;
    }

    @Override
    public final void onPause() throws RemoteException {
        call(6, obtainData());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        call(9, obtainData());
    }

    @Override
    public final void getPanoramaAsync(ByteCallback byteCallback) throws RemoteException {
        Parcel data = obtainData();
        // The callback is sent as a binder so that the remote side can call it back with the
        // panorama delegate.
        ParcelHelper.writeStrongInterface(data, byteCallback);
        call(12, data);
    }

    @Override
    public final void onStart() throws RemoteException {
        call(13, obtainData());
    }

    @Override
    public final void onStop() throws RemoteException {
        call(14, obtainData());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        // The codes follow the remote interface rather than this class's method order, so
        // onDestroy uses 8, between onDestroyView's 7 and onLowMemory's 9.
        call(8, obtainData());
    }

    @Override
    public final void onResume() throws RemoteException {
        call(5, obtainData());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        Parcel reply = callForReply(10, data);
        // The reply starts with a presence flag. When it is nonzero, the remote state is read into
        // the caller's own bundle in place, so bundle must not be null in that case.
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        call(7, obtainData());
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, bundle);
        call(3, data);
    }

    @Override
    public final void onInflate(IObjectWrapper activity, StreetViewPanoramaOptions streetViewPanoramaOptions, Bundle bundle) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeStrongInterface(data, activity);
        ParcelHelper.writeParcelable(data, streetViewPanoramaOptions);
        ParcelHelper.writeParcelable(data, bundle);
        // Transaction 2 sends the wrapped activity, the panorama options and the saved state, in
        // that order.
        call(2, data);
    }
}
