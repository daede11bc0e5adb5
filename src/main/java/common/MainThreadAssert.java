/*
 * Throws IllegalStateException whenever the caller's thread is not the thread of the main Looper.
 */
package common;

import android.os.Looper;

public final class MainThreadAssert {

    public static void assertMainThread() {
        if (!(Looper.getMainLooper().getThread() == Thread.currentThread()))
            throw new IllegalStateException("Not in application's main thread");
    }
}
