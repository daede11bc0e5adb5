/*
 * Binder interface for toggling a client, checking its connection and reading its name; every call
 * may throw RemoteException.
 */
package o;

import android.os.IInterface;
import android.os.RemoteException;

public interface IClientService extends IInterface {
    boolean setEnabled(boolean enabled) throws RemoteException;

    boolean isConnected() throws RemoteException;

    String getName() throws RemoteException;
}
