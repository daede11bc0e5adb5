/*
 * Decides per call whether to record a telemetry invocation, and when timing applies it notes
 * start times so the completed task can be logged with a duration. create checks the manager's
 * logging flag, the global telemetry config and the client's per-method config, and returns null
 * to skip the call. When it accepts a client that has its own config, it bumps that connection's
 * call count. onComplete repeats these checks, derives result and error codes from the task, and
 * passes a record with batch limits to the manager.
 */
package o;

import android.os.SystemClock;

final class CallTimingListener<T> implements CompletionListener<T> {
    private final ApiManager module;
    private final int index;
    private final ClientKey<?> checker;
    private final long startTime;
    private final long startElapsed;

    // Returns the client's telemetry config when this method key is sampled and the call limit is not reached yet.
    private static ClientTelemetryConfig findMetadata(ClientConnection<?> key2, ServiceClient<?> client, int rpc) {
        ClientTelemetryConfig config = client.getTelemetryConfig();
        if (config == null || !config.isEnabled()) {
            return null;
        }
        // An include list, when present, decides alone and the exclude list is ignored; with
        // neither list every method key reaches the count check. Example: included {3,7} and rpc 5
        // gives null.
        int[] methodKeys = config.getIncludedMethods();
        if (methodKeys == null) {
            methodKeys = config.getExcludedMethods();
            if (methodKeys != null && IntArrays.contains(methodKeys, rpc)) {
                return null;
            }
        } else if (!IntArrays.contains(methodKeys, rpc)) {
            return null;
        }
        // Strict bound: with a maximum of 10, counts 0 through 9 pass and 10 is refused.
        if (key2.getCallCount() < config.getMaxCalls()) {
            return config;
        }
        return null;
    }

    static <T> CallTimingListener<T> create(ApiManager squareClient, int rpc, ClientKey<?> api) {
        // A null result means the call is not tracked at all.
        if (!squareClient.isLoggingEnabled()) {
            return null;
        }
        boolean z;
        TelemetryConfig myCallback = TelemetryConfigManager.getInstance().getConfig();
        // With no global config, timing defaults to on and no per-client checks run.
        if (myCallback == null) {
            z = true;
        } else if (myCallback.isEnabled()) {
            z = myCallback.isTimingEnabled();
            ClientConnection key = squareClient.getConnection(api);
            // A missing connection keeps the global timing flag; a client that is not a
            // ServiceClient skips the call.
            if (key != null) {
                if (key.getClient() instanceof ServiceClient) {
                    ServiceClient options = (ServiceClient) key.getClient();
                    if (options.hasTelemetryConfig() && !options.isConnecting()) {
                        ClientTelemetryConfig rpcAnnotatedData = findMetadata(key, options, rpc);
                        if (rpcAnnotatedData == null) {
                            return null;
                        }
                        // The count rises at call start, so the count check in onComplete already
                        // includes this call.
                        key.incrementCallCount();
                        z = rpcAnnotatedData.isTimingEnabled();
                    }
                } else {
                    return null;
                }
            }
        } else {
            return null;
        }
        // Zero start times mark an untimed call; onComplete reads startTime > 0 as the sign that
        // timing was captured.
        long currentTimeMillis = z ? System.currentTimeMillis() : 0;
        long elapsedRealtime = z ? SystemClock.elapsedRealtime() : 0;
        return new CallTimingListener<>(squareClient, rpc, api, currentTimeMillis, elapsedRealtime, null, null);
    }

    @Override
    public final void onComplete(PendingTask<T> task) {
        if (this.module.isLoggingEnabled()) {
            TelemetryConfig myCallback = TelemetryConfigManager.getInstance().getConfig();
            // A disabled global config drops the record; a missing one falls back to fixed
            // defaults below.
            if (myCallback != null && !myCallback.isEnabled()) {
                return;
            }
            ClientConnection key = this.module.getConnection(this.checker);
            if (key != null && (key.getClient() instanceof ServiceClient)) {
                int i;
                int i2;
                int version;
                ServiceClient options = (ServiceClient) key.getClient();
                boolean z2 = this.startTime > 0;
                int serviceVersion = options.getServiceVersion();
                if (myCallback != null) {
                    z2 &= myCallback.isTimingEnabled();
                    i = myCallback.getBatchPeriodMillis();
                    i2 = myCallback.getMaxCallsPerBatch();
                    version = myCallback.getVersion();
                    if (options.hasTelemetryConfig() && !options.isConnecting()) {
                        ClientTelemetryConfig rpcAnnotatedData = findMetadata(key, options, this.index);
                        if (rpcAnnotatedData == null) {
                            return;
                        }
                        // A client's own config replaces the timing flag and call limit but keeps
                        // the global batch period and version.
                        z2 = rpcAnnotatedData.isTimingEnabled() && this.startTime > 0;
                        i2 = rpcAnnotatedData.getMaxCalls();
                    }
                } else {
                    // Defaults with no global config: version 0, a 5000 ms batch period and 100
                    // calls per batch.
                    version = 0;
                    i = 5000;
                    i2 = 100;
                }
                // Result code: 0 on success, 100 when canceled, the status code of a status failure, else 101.
                int i3;
                // Error code: 0 on success, the connection status error code when a status failure
                // carries one, otherwise -1.
                int i4;
                if (task.isSuccessful()) {
                    i3 = 0;
                    i4 = 0;
                } else if (task.isCanceled()) {
                    i3 = 100;
                    i4 = -1;
                } else {
                    Exception exception = task.getException();
                    if (exception instanceof StatusException) {
                        com.google.android.gms.common.api.Status status = ((StatusException) exception).getStatus();
                        i3 = status.write();
                        ConnectionStatus connectionStatus = status.read();
                        if (connectionStatus == null) {
                            i4 = -1;
                        } else {
                            i4 = connectionStatus.getErrorCode();
                        }
                    } else {
                        i3 = 101;
                        i4 = -1;
                    }
                }
                long currentTimeMillis = 0;
                long j = 0;
                int i5 = -1;
                // Untimed records keep zero times and a duration of -1. Example: startElapsed 1000
                // and elapsedRealtime 1250 at completion give 250 ms. The duration comes from the
                // monotonic clock, while the two stored times are wall-clock.
                if (z2) {
                    long j2 = this.startTime;
                    long currentTimeMillis2 = System.currentTimeMillis();
                    i5 = (int) (SystemClock.elapsedRealtime() - this.startElapsed);
                    long j3 = j2;
                    j = currentTimeMillis2;
                    currentTimeMillis = j3;
                }
                // After the record come the version, batch period and per-batch call limit chosen
                // above.
                this.module.recordInvocation(new InvocationRecord(this.index, i3, i4, currentTimeMillis, j, null, null, serviceVersion, i5), version, i, i2);
            }
        }
    }

    CallTimingListener(ApiManager squareClient, int rpc, ClientKey<?> api, long startTime, long startElapsedRealtime, String accountName, String resolution) {
        this.module = squareClient;
        this.index = rpc;
        this.checker = api;
        this.startTime = startTime;
        this.startElapsed = startElapsedRealtime;
    }
}
