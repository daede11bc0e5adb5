package gms;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

/**
 * Written from gms.MapFragmentDelegateProxy, its one implementer: the map fragment's remote delegate, its lifecycle
 * calls as the proxy overrides them. Nothing else calls them.
 */
public interface MapFragmentDelegate {
    IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle bundle) throws RemoteException;

    void onInflate(IObjectWrapper activity, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void getMapAsync(MapCallback callback) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
