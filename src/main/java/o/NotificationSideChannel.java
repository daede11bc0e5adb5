/*
 * Binder interface for posting and cancelling notifications across processes. Stub.asInterface
 * returns the local object when the binder lives in the same process and otherwise wraps it in
 * Proxy. Proxy writes the interface token and the arguments into a parcel and sends a one-way
 * transaction. Stub.onTransact reads the same fields in the same order and calls the matching
 * method, so codes 1, 2 and 3 and the field order must stay in step on both sides.
 */
package o;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {

    public abstract void cancel(String name, int id, String tag) throws RemoteException;

    public abstract void cancelAll(String name) throws RemoteException;

    public abstract void notify(String name, int id, String tag, Notification notification)
            throws RemoteException;

    public static abstract class Stub extends Binder implements NotificationSideChannel {

        public static NotificationSideChannel asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // The descriptor lookup finds an object only when attachInterface was called with this
            // descriptor in the same process, as the Stub constructor does.
            IInterface local = binder.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
            if (local != null && (local instanceof NotificationSideChannel)) {
                return (NotificationSideChannel) local;
            } else {
                return new Proxy(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Only user transaction codes carry the interface token.
            if (code > 0 && code <= 16777215) {
                data.enforceInterface("android.support.v4.app.INotificationSideChannel");
            }
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);

                case 1:
                    String name = data.readString();
                    int id = data.readInt();
                    String tag = data.readString();
                    Parcelable.Creator creator = Notification.CREATOR;
                    // A leading int of 0 marks a null notification; any other value means a
                    // parcelled Notification follows, matching what Proxy.notify writes.
                    notify(name, id, tag, data.readInt() == 0 ? null : (Notification) creator.createFromParcel(data));
                    return true;

                case 2:
                    cancel(data.readString(), data.readInt(), data.readString());
                    return true;

                case 3:
                    cancelAll(data.readString());
                    return true;

                // This code asks for the descriptor, so only the descriptor is written to the
                // reply.
                case 1598968902:
                    reply.writeString("android.support.v4.app.INotificationSideChannel");
                    return true;
            }
        }

        public Stub() {
            // Registering the descriptor here lets asInterface hand this object directly to
            // callers in the same process.
            attachInterface(this, "android.support.v4.app.INotificationSideChannel");
        }

        static final class Proxy implements NotificationSideChannel {

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void cancel(String name, int id, String tag) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                    parcel.writeString(name);
                    parcel.writeInt(id);
                    parcel.writeString(tag);
                    // Flag 1 makes the call one-way, so no reply parcel is passed and remote
                    // failures are not reported back here.
                    remote.transact(2, parcel, null, 1);
                    return;
                } finally {
                    // The parcel is recycled even if transact throws, which returns it to the
                    // pool.
                    parcel.recycle();
                }
            }

            @Override
            public final void cancelAll(String name) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                    parcel.writeString(name);
                    // Code 3 must match the cancelAll case in onTransact.
                    remote.transact(3, parcel, null, 1);
                    return;
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public final void notify(String name, int id, String tag, Notification notification)
                    throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                    parcel.writeString(name);
                    parcel.writeInt(id);
                    parcel.writeString(tag);
                    // The presence marker lets the receiver tell a null notification apart from a
                    // written one.
                    if (notification != null) {
                        parcel.writeInt(1);
                        notification.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    remote.transact(1, parcel, null, 1);
                    return;
                } finally {
                    parcel.recycle();
                }
            }

            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }
        }
    }
}
