package o;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A client-side binder proxy: requests carry the interface's descriptor, replies are read for a remote exception. */
public abstract class BaseBinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel obtainRequest() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    protected final Parcel transactAndReadReply(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }

    // A call whose reply carries nothing but a possible remote exception.
    protected final void transactVoid(int code, Parcel request) throws RemoteException {
        transactAndReadReply(code, request).recycle();
    }

    // The same three under the names the maps proxies call them.
    protected final Parcel obtainData() {
        return obtainRequest();
    }

    protected final Parcel transactForReply(int code, Parcel request) throws RemoteException {
        return transactAndReadReply(code, request);
    }

    protected final Parcel callForReply(int code, Parcel request) throws RemoteException {
        return transactAndReadReply(code, request);
    }

    protected final void call(int code, Parcel request) throws RemoteException {
        transactVoid(code, request);
    }
}
