package o;

import com.google.android.gms.common.api.Result;

/**
 * Written from o.StatusResultCallback, its one subclass: the location service's status callback,
 * told of a status result or of a cancellation.
 */
public abstract class StatusCallbackBase {
    public abstract void onCancelled();

    public abstract void onStatusResult(Result result);
}
