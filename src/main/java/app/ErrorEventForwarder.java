/*
 * Turns error callbacks into "_err" events with origin "auto" on an EventLogger, passing the
 * bundle along. When a target is named, the event is logged against that target.
 */
package app;

import android.os.Bundle;
import android.text.TextUtils;

final class ErrorEventForwarder implements ErrorCallback {
    ErrorEventForwarder(EventLogger logger) {
        this.setter = logger;
    }

    @Override
    public final void onError(String target, String detail, Bundle bundle) {
        // A null or empty target falls through to the untargeted logEvent call.
        if (!TextUtils.isEmpty(target)) {
            this.setter.logEventFor("auto", "_err", bundle, target);
        } else {
            this.setter.logEvent("auto", "_err", bundle);
        }
    }

    final EventLogger setter;
}
