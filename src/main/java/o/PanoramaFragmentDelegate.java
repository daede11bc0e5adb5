package o;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

/**
 * Written from o.StreetViewPanoramaFragmentProxy, its one implementer: the street-view panorama fragment's remote
 * delegate, its lifecycle calls as the proxy overrides them. Nothing else calls them.
 */
public interface PanoramaFragmentDelegate {
    IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle bundle) throws RemoteException;

    void onPause() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void getPanoramaAsync(ByteCallback byteCallback) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onInflate(IObjectWrapper activity, StreetViewPanoramaOptions streetViewPanoramaOptions, Bundle bundle) throws RemoteException;
}
