/*
 * Queued service call that, once executed, hands its stored Bundle to the remote interface
 * obtained from the connector's binder.
 */
package app;

import android.os.Bundle;

final class BundleCall extends PendingServiceCall {
    final Bundle bundle;
    final ServiceConnector connector;

    BundleCall(ServiceConnector labelVisibleHelper, Bundle bundle) {
        this.connector = labelVisibleHelper;
        this.bundle = bundle;
        super(labelVisibleHelper, true);
    }

    @Override
    final void execute() {
        // The binder is looked up when the call runs, not when it is queued.
        RemoteServiceStub.asInterface(ServiceConnector.binderOf(this.connector)).sendBundle(this.bundle);
    }
}
