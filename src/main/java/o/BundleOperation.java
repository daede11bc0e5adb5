/*
 * Pending operation that, when executed, sends its bundle and the inherited token through the
 * dispatcher for the host's target.
 */
package o;

import android.os.Bundle;

final class BundleOperation extends PendingOperation {
    final Bundle bundle;
    final OperationHost properties;

    BundleOperation(OperationHost properties, Bundle bundle) {
        super(properties, true);
        this.properties = properties;
        this.bundle = bundle;
    }

    @Override
    final void execute() {
        OperationDispatcher.of(OperationHost.getTarget(properties)).sendWithExtras(bundle, token);
    }
}
