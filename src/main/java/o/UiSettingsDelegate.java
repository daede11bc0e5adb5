package o;

import android.os.RemoteException;

/**
 * Written from o.BooleanCallbackProxy, its one implementer: the map's UI settings delegate, three switches as the
 * proxy overrides them. Nothing else calls them.
 */
public interface UiSettingsDelegate {
    void setControlsEnabled(boolean z) throws RemoteException;

    void setGesturesEnabled(boolean z) throws RemoteException;

    void setToolbarEnabled(boolean z) throws RemoteException;
}
