package o;

import android.os.Bundle;

/**
 * When run, builds an event from the stored key, the fixed "_err" suffix and the bundle, stamped
 * with the service clock's current time. It then logs that event under the same key through the
 * connection's service.
 */
final class ResultRunnable implements Runnable {
    final Connection connection;
    final String key;
    final Bundle extras;
    final String errorSuffix = "_err";
    ResultRunnable(Connection connection, String key, String error    , Bundle bundle) {
        this.connection = connection;
        this.key = key;
        this.extras = bundle;
    }
    @Override
    public final void run() {
        final Response response = connection.service.getEventFactory()
                .createEvent(this.key, errorSuffix,
                        this.extras, "auto", connection.service.getClock()
                                .currentTimeMillis(), false, true);
        connection.service.logEvent(Encoder.encode(response), this.key);
    }
}
