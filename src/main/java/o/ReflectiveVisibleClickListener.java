/*
 * Dialog click listener that keeps an owner and a payload and passes each click, with the dialog
 * and the button index, to a static method found by reflection. The Method is cached in a shared
 * map under a fixed integer key of its own, so loading the class and calling getMethod happen only
 * when the cache misses. Failures inside the target come back out unwrapped.
 */
package o;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class ReflectiveVisibleClickListener implements DialogInterface.OnClickListener {
    private DialogOwner name;
    private DialogPayload scale;

    public ReflectiveVisibleClickListener(DialogOwner owner, DialogPayload payload) {
        this.name = owner;
        this.scale = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            DialogOwner owner = this.name;
            DialogPayload payload = this.scale;
            try {
                // The click is forwarded to a static handler that is resolved once by reflection and cached
                Object[] args = new Object[4];
                // The slot order must match the parameter types given to getMethod: owner,
                // payload, dialog, button index.
                args[3] = i;
                args[2] = dialogInterface;
                args[1] = payload;
                args[0] = owner;
                Object method = ReflectionCache.methodCache.get(-1348843276);
                // On a cache miss, load the class, look up the four-parameter method and store it
                // for later clicks.
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(15 - View.resolveSizeAndState(0, 0, 0),
                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 32039),
                            6084 - (ViewConfiguration.getEdgeSlop() >> 16)))
                            .getMethod("RemoteActionCompatParcelizer", DialogOwner.class,
                            DialogPayload.class, DialogInterface.class, int.class);
                    ReflectionCache.methodCache.put(-1348843276, method);
                }
                ((Method) method).invoke(null, args);
                return;
            } catch (Throwable th) {
                // invoke wraps a target's exception in one that carries it as the cause, so
                // rethrowing the cause brings back the original; a failure without a cause is
                // rethrown as it is.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable th2) {
            // Lets any Throwable, checked or not, leave onClick even though onClick declares none.
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is unchecked and does nothing at run time, so the same throwable is
        // thrown unchanged.
        throw (T) thrown;
    }
}
