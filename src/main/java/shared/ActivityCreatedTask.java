/*
 * Queued task that forwards an activity-created callback to the service found for the client's
 * wrapped handle. It passes the activity wrapped, the task's event time and a trimmed copy of the
 * extras.
 */
package shared;

import android.app.Activity;
import android.os.Bundle;

final class ActivityCreatedTask extends PendingTask {
    final Activity activity;
    final Bundle extras;
    final MeasurementClient type;

    ActivityCreatedTask(MeasurementClient type, Bundle bundle, Activity activity) {
        super(type.write, true);
        this.type = type;
        this.extras = bundle;
        this.activity = activity;
    }

    @Override
    final void execute() {
        // Only the screen-service bundle is passed on from the extras.
        Bundle bundle;
        // Null extras stay null rather than becoming an empty bundle. Non-null extras always give
        // a new bundle, which is empty when the key is missing or its value is not a Bundle.
        if (this.extras != null) {
            bundle = new Bundle();
            if (this.extras.containsKey("com.google.app_measurement.screen_service")) {
                Object obj = this.extras.get("com.google.app_measurement.screen_service");
                if (obj instanceof Bundle) {
                    bundle.putBundle("com.google.app_measurement.screen_service", (Bundle) obj);
                }
            }
        } else {
            bundle = null;
        }
        // eventTime comes from PendingTask, which was given the same type.write handle that is
        // unwrapped here.
        ServiceHolder.write(Wrappers.unwrap(this.type.write)).onActivityCreated(ObjectWrappers.wrap(this.activity), bundle, this.eventTime);
    }
}
