/*
 * Registers, once per process, activity lifecycle callbacks on the application that inject the
 * lifecycle ReportFragment into each activity as it is created.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ReportFragment;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LifecycleRegistrar {

    private static AtomicBoolean registered = new AtomicBoolean(false);

    public static void register(Context context) {
        // getAndSet lets only the first call register, even when several threads call at once;
        // every later call returns immediately.
        if (registered.getAndSet(true)) {
            return;
        }

        // Going through the application context lets any Context be passed in; the cast requires
        // it to be an Application.
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks());

    }


    static final class ActivityCallbacks extends ActivityLifecycleAdapter {

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            ReportFragment.injectIfNeededIn(activity);
        }

        /**
         * Only creation is handled; save-state and stop events are overridden to do nothing.
         */
        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public final void onActivityStopped(Activity activity) {
        }
    }
}
