/*
 * Receives the service connection and hands its broker to a ServiceClient. On connect it stores a
 * ServiceBroker for the IBinder under the client's broker lock, using the local object when
 * queryLocalInterface finds one and a proxy otherwise. It then posts a connection result with code
 * 0 and its connection id. A null binder instead passes 16 to the client. On disconnect it clears
 * the broker under the same lock and sends handler message 6 carrying the connection id and 1.
 */
package o;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceConnectionCallback implements ServiceConnection {
    final ServiceClient client;
    private final int connectionId;

    public ServiceConnectionCallback(ServiceClient serviceClient, int connectionId) {
        this.client = serviceClient;
        this.connectionId = connectionId;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceClient serviceClient = this.client;
        if (iBinder == null) {
            ServiceClient.access$2200(serviceClient, 16);
            return;
        }
        // The lock keeps this store and the clear in onServiceDisconnected from interleaving.
        synchronized (ServiceClient.getServiceBrokerLock(serviceClient)) {
            ServiceClient serviceClient2 = this.client;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            ServiceBroker serviceBroker;
            if (queryLocalInterface != null && (queryLocalInterface instanceof ServiceBroker)) {
                serviceBroker = (ServiceBroker) queryLocalInterface;
            } else {
                serviceBroker = new ServiceBrokerProxy(iBinder);
            }
            ServiceClient.setServiceBroker(serviceClient2, serviceBroker);
        }
        // The result is posted only after the broker is stored and the lock is released, so a
        // handler that reads the broker after this post finds it set.
        this.client.postConnectionResult(0, null, this.connectionId);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (ServiceClient.getServiceBrokerLock(this.client)) {
            ServiceClient.setServiceBroker(this.client, null);
        }
        Handler handler = this.client.handler;
        handler.sendMessage(handler.obtainMessage(6, this.connectionId, 1));
    }
}
