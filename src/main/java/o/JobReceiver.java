/*
 * Handles a broadcast that asks the transport runtime to upload events for one backend. It reads
 * the backend name, optional Base64 extras and a numeric priority from the intent's data URI, and
 * the attempt number from the intent's extras. It builds a TransportContext from these and hands
 * it to the runtime's Uploader.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.util.PriorityMapping;

public class JobReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String queryParameter = intent.getData().getQueryParameter("backendName");
        String queryParameter2 = intent.getData().getQueryParameter("extras");
        // The URI must carry a numeric "priority", because a missing or non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        int intValue = Integer.valueOf(intent.getData().getQueryParameter("priority")).intValue();
        // Bundle.getInt gives 0 when "attemptNumber" is absent.
        int i = intent.getExtras().getInt("attemptNumber");
        TransportRuntime.initialize(context);
        TransportContext.Builder builder = TransportContext.builder();
        Priority priority = Priority.DEFAULT;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        builder.setPriority(priority);
        // The DEFAULT priority set above is replaced here by the priority mapped from the URI
        // value.
        TransportContext.Builder requestBuilder = builder.setBackendName(queryParameter).setPriority(PriorityMapping.valueOf(intValue));
        if (queryParameter2 != null) {
            // Flag 0 is Base64.DEFAULT, and the extras stay unset when the parameter is absent.
            requestBuilder.setExtras(Base64.decode(queryParameter2, 0));
        }
        TransportRuntime runtime = TransportRuntime.getInstance();
        if (runtime == null) {
            throw new IllegalStateException("Not initialized!");
        }
        Uploader uploader = runtime.getUploader();
        TransportContext request = requestBuilder.build();
        // The upload gets a callback that does nothing, so its completion is not reported
        // anywhere.
        Runnable callback = () -> {};
        uploader.upload(request, i, callback);
    }
}
