/*
 * Turns a status result into the outcome of a Boolean TaskCompletionSource. Status code 0
 * completes the task with true. A null status or any other code fails the task with an
 * ApiException.
 */
package o;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class StatusResultCallback extends StatusCallbackBase {
    final TaskCompletionSource<Boolean> callback;

    StatusResultCallback(LocationClient locationClient, TaskCompletionSource<Boolean> resultSink) {
        super();
        this.callback = resultSink;
    }

    @Override
    public final void onCancelled() {
    }

    @Override
    public final void onStatusResult(Result result) {
        Status status = result.getStatus();
        // A null status is mapped to a status with code 8 and a fixed message, so the task still
        // fails instead of staying pending.
        if (status == null) {
            this.callback.setException(new ApiException(new Status(8, "Got null status from location service")));
        } else if (status.getStatusCode() == 0) {
            this.callback.setResult(true);
        } else {
            // Any nonzero code is converted by ApiExceptionUtil.fromStatus, which keeps the
            // original status in the exception.
            this.callback.setException(ApiExceptionUtil.fromStatus(status));
        }
    }
}
