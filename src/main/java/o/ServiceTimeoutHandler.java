/*
 * Handles two message kinds for a ServiceSupervisor's connection map, each under the map's lock.
 * Message 0 removes a connection record that is unused, unbinding it first if it is still bound.
 * Message 1 logs a timeout for a record still in state 3 and delivers a disconnect to it. Both
 * return true; any other what returns false, so the Handler falls back to its own handleMessage.
 */
package o;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ServiceTimeoutHandler implements Handler.Callback {
    final ServiceSupervisor supervisor;

    ServiceTimeoutHandler(ServiceSupervisor serviceSupervisor, ConstructorTag constructorTag) {
        this.supervisor = serviceSupervisor;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int i = message.what;
        if (i == 0) {
            synchronized (ServiceSupervisor.getConnections(this.supervisor)) {
                ConnectionKey connectionKey = (ConnectionKey) message.obj;
                ServiceConnectionRecord connectionRecord = (ServiceConnectionRecord) ServiceSupervisor.getConnections(this.supervisor).get(connectionKey);
                // A missing key, or a record that is no longer unused, is left alone.
                if (connectionRecord != null && connectionRecord.isUnused()) {
                    if (connectionRecord.isBound()) {
                        connectionRecord.unbind("GmsClientSupervisor");
                    }
                    ServiceSupervisor.getConnections(this.supervisor).remove(connectionKey);
                }
            }
            return true;
        } else if (i != 1) {
            return false;
        } else {
            synchronized (ServiceSupervisor.getConnections(this.supervisor)) {
                ConnectionKey connectionKey2 = (ConnectionKey) message.obj;
                ServiceConnectionRecord connectionRecord2 = (ServiceConnectionRecord) ServiceSupervisor.getConnections(this.supervisor).get(connectionKey2);
                if (connectionRecord2 != null && connectionRecord2.getState() == 3) {
                    String valueOf = String.valueOf(connectionKey2);
                    // The new Exception only supplies a stack trace for the log entry.
                    Exception exc = new Exception();
                    Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(valueOf), exc);
                    // The component name falls back from the record's name to the key's name, and
                    // then to one built from the key's package with class name unknown. For
                    // example, a key with package p and no component gives ComponentName(p,
                    // "unknown"). Checks.checkNotNull runs on that package first.
                    ComponentName componentName = connectionRecord2.getComponentName();
                    if (componentName == null) {
                        componentName = connectionKey2.getComponentName();
                    }
                    if (componentName == null) {
                        String packageName = connectionKey2.getPackageName();
                        Checks.checkNotNull(packageName);
                        componentName = new ComponentName(packageName, "unknown");
                    }
                    connectionRecord2.onServiceDisconnected(componentName);
                }
            }
            return true;
        }
    }
}
