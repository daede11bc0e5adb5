/*
 * Counts the application's resumed activities through lifecycle callbacks registered on the
 * Application and reports foreground and background transitions to a dispatcher, which callers
 * read as the state source. One shared instance is created lazily under the class lock by
 * getInstance. The two callbacks share the resumed counter and the firstResume flag. release only
 * clears the static reference, so the next getInstance call builds and registers a new monitor.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class ActivityStateMonitor implements AppStateMonitor {
    /**
     * Shared instance; getInstance reads and creates it while holding the ActivityStateMonitor
     * class lock.
     */
    private static ActivityStateMonitor instance;
    /**
     * Number of activities currently resumed; it never goes below zero because a pause only
     * decrements a positive count.
     */
    int resumedCount = 0;
    /**
     * Stays true until RESUMED is sent and is set back when the count returns to zero, so RESUMED
     * fires once per foreground period.
     */
    boolean firstResume = true;
    final AppStateDispatcher dispatcher = new AppStateDispatcher(this);

    private ActivityStateMonitor(Context context) {
        ActivityStateMonitor monitor = this;
        // Reports RESUMED when the first activity resumes and PAUSED once no activity is resumed.
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
            @Override // android.app.Application.ActivityLifecycleCallbacks
            public final void onActivityResumed(Activity activity) {
                ActivityStateMonitor activityStateMonitor = monitor;
                activityStateMonitor.resumedCount++;
                // Example: with the count going 0→1, RESUMED is sent; 1→2 is skipped because the
                // count is no longer 1.
                if (activityStateMonitor.resumedCount != 1 || !activityStateMonitor.firstResume) {
                    return;
                }
                activityStateMonitor.dispatcher.dispatch(AppState.RESUMED);
                activityStateMonitor.firstResume = false;
            }

            @Override // android.app.Application.ActivityLifecycleCallbacks
            public final void onActivityPaused(Activity activity) {
                ActivityStateMonitor activityStateMonitor = monitor;
                if (activityStateMonitor.resumedCount > 0) {
                    activityStateMonitor.resumedCount--;
                }
                if (activityStateMonitor.resumedCount != 0) {
                    return;
                }
                activityStateMonitor.firstResume = true;
                activityStateMonitor.dispatcher.dispatch(AppState.PAUSED);
            }
        });
    }

    public static AppStateMonitor getInstance(Context context) {
        ActivityStateMonitor monitor;
        synchronized (ActivityStateMonitor.class) {
            if (instance == null) {
                // Checked before construction because the constructor casts the application
                // context to Application.
                if (!(context.getApplicationContext() instanceof Application)) {
                    throw new IllegalStateException("Not able to monitor application state. The context is not of type  Application");
                }
                instance = new ActivityStateMonitor(context);
            }
            monitor = instance;
        }
        return monitor;
    }

    @Override // o.AppStateMonitor
    public final AppStateSource getStateSource() {
        return this.dispatcher;
    }

    @Override // o.AppStateMonitor
    public final void release() {
        instance = null;
    }
}
