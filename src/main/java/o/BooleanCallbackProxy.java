/*
 * Client-side binder proxy for the remote UI settings delegate. Each setter writes its single
 * boolean into a fresh parcel from obtainData and sends it through call under a fixed transaction
 * code, so the codes 3, 7 and 18 must match the remote interface's numbering.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BooleanCallbackProxy extends BaseBinderProxy implements UiSettingsDelegate {
    BooleanCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setControlsEnabled(boolean z) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, z);
        call(3, data);
    }

    @Override
    public final void setGesturesEnabled(boolean z) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, z);
        call(7, data);
    }

    @Override
    public final void setToolbarEnabled(boolean z) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBoolean(data, z);
        call(18, data);
    }
}
