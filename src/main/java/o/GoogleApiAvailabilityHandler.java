/*
 * Handler that, on message 1, checks Google Play services availability and shows the error
 * notification when the user can resolve the problem; other message codes are logged and ignored.
 */
package o;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.base.zaq;

final class GoogleApiAvailabilityHandler extends zaq {
    final GoogleApiAvailability callback;
    private final Context appContext;

    public GoogleApiAvailabilityHandler(GoogleApiAvailability layout, Context appContext2) {
        // Runs on the creating thread's looper, falling back to the main looper when that thread
        // has none.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.callback = layout;
        // Only the application context is kept, so the handler doesn't hold the caller's context
        // alive.
        this.appContext = appContext2.getApplicationContext();
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        if (msg.what != 1) {
            int i = msg.what;
            Log.w("GoogleApiAvailability", new StringBuilder(50).append("Don't know how to handle this message: ").append(i).toString());
            return;
        }
        int status = this.callback.isGooglePlayServicesAvailable(this.appContext);
        if (this.callback.isUserResolvableError(status)) {
            this.callback.showErrorNotification(this.appContext, status);
        }
    }
}
