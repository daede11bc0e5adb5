/*
 * Dialog click listener that keeps an owner and a payload and passes each click, with the dialog
 * and the button index, to a static method found by reflection. The Method is cached in a shared
 * map under a fixed integer key, so loading the class and calling getMethod happen only when the
 * cache misses. Failures inside the target come back out unwrapped.
 */
package o;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;

import java.lang.reflect.Method;

public final class ReflectiveClickListener implements DialogInterface.OnClickListener {
    private DialogOwner name;
    private DialogPayload scale;

    public ReflectiveClickListener(DialogOwner owner, DialogPayload payload) {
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
                Object method = ReflectionCache.methodCache.get(299408358);
                // On a cache miss, load the class, look up the four-parameter method and store it
                // for later clicks.
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(15 - Gravity.getAbsoluteGravity(0, 0),
                            (char) (Color.green(0) + 32039), 6084 - (KeyEvent.getMaxKeyCode() >> 16)))
                            .getMethod("MediaBrowserCompat$CustomActionResultReceiver", DialogOwner.class,
                            DialogPayload.class, DialogInterface.class, int.class);
                    ReflectionCache.methodCache.put(299408358, method);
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
