/*
 * Queued service call that sends its ResultCallback to the remote interface obtained from the
 * connector's binder.
 */
package app;

final class ResultCall extends PendingServiceCall {
    final ServiceConnector connector;
    final ResultCallback callback;

    ResultCall(ServiceConnector labelVisibleHelper, ResultCallback textInputLayout) {
        this.connector = labelVisibleHelper;
        this.callback = textInputLayout;
        super(labelVisibleHelper, true);
    }

    @Override
    final void execute() {
        RemoteServiceStub.asInterface(ServiceConnector.binderOf(this.connector)).sendCallback(this.callback);
    }

    @Override
    protected final void onFailure() {
        // On failure the callback is invoked directly with null instead of a real result.
        this.callback.onResult(null);
    }
}
