package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

/**
 * Rebuilds an upload request from the intent's data URI and queues it on the uploader's executor.
 */
public class JobReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String queryParameter = intent.getData().getQueryParameter("backendName");
        String queryParameter2 = intent.getData().getQueryParameter("extras");
        // Priority must be present and numeric, or Integer.valueOf throws NumberFormatException.
        int intValue = Integer.valueOf(intent.getData().getQueryParameter("priority")).intValue();
        // A missing attemptNumber reads as 0.
        int i = intent.getExtras().getInt("attemptNumber");
        // Runs before the runtime instance is read below.
        ServiceRuntime.initialize(context);
        DefaultUploadRequest.Builder builder = new DefaultUploadRequest.Builder();
        Priority priority = Priority.DEFAULT;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        builder.priority = priority;
        UploadRequest.Builder requestBuilder = builder.setBackendName(queryParameter).setPriority(PriorityValues.fromInt(intValue));
        if (queryParameter2 != null) {
            // Extras arrive Base64-encoded in the URI. Flag 0 is the default decoding mode.
            requestBuilder.setExtras(Base64.decode(queryParameter2, 0));
        }
        RuntimeComponent runtime = ServiceRuntime.instance;
        if (runtime == null) {
            throw new IllegalStateException("Not initialized!");
        }
        BackendUploader uploader = runtime.getServices().uploader;
        UploadRequest request = requestBuilder.build();
        UploadCallback callback = UploadCallback.DEFAULT;
        // The upload runs on the executor, not on the receiver's thread.
        uploader.executor.execute(new NetworkTask(uploader, request, i, callback));
    }
}
