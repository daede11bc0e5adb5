/*
 * Queued service call that passes its stored RemoteListener to the remote interface derived from
 * the connector's binder when executed.
 */
package app;

final class ListenerCall extends PendingServiceCall {
    final ServiceConnector connector;
    final RemoteListener listener;

    ListenerCall(ServiceConnector labelVisibleHelper, RemoteListener textInputLayout) {
        this.connector = labelVisibleHelper;
        this.listener = textInputLayout;
        super(labelVisibleHelper, true);
    }

    @Override
    final void execute() {
        // The binder is resolved each time the call runs.
        RemoteServiceStub.asInterface(ServiceConnector.binderOf(this.connector)).sendListener(this.listener);
    }
}
