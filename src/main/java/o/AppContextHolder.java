/*
 * Keeps the application context derived from the given context, passing both through
 * Encoder.encode first.
 */
package o;

import android.content.Context;

public final class AppContextHolder {
    final Context context;
    public AppContextHolder(Context context) {
        Encoder.encode(context);
        context = context.getApplicationContext();
        Encoder.encode(context);
        this.context = context;
    }
}
