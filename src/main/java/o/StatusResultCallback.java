package o;

import com.google.android.gms.common.api.Status;

/**
 * Turns a status result into success or an error on the sink.
 */
final class StatusResultCallback extends StatusCallbackBase {
    final ResultSink callback;

    StatusResultCallback(LocationClient locationClient, ResultSink resultSink) {
        super();
        this.callback = resultSink;
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onStatusResult(StatusResult result) {
        Status status = result.getStatus();
        if (status == null) {
            // A null status is reported as an error with code 8 rather than being dropped.
            this.callback.setError(new StatusException(new Status(8, "Got null status from location service")));
        } else if (status.getStatusCode() == 0) {
            this.callback.setResult(true);
        } else {
            this.callback.setError(StatusExceptions.fromStatus(status));
        }
    }
}
