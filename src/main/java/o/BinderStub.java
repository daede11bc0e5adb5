/*
 * Binder base that registers itself under a descriptor and routes each incoming transaction to
 * handleTransaction, checking the interface token first for user call codes.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        // Registering this object lets in-process callers get it back directly from
        // queryLocalInterface for this descriptor.
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user call range are offered to the framework first.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // A caller whose interface token does not match the descriptor makes enforceInterface
            // throw before any handling runs.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Framework codes that the base Binder did not consume also end up here.
        return handleTransaction(code, data, reply, flags);
    }

    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
