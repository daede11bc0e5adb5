/*
 * Dialog click listener that keeps an owner, a payload and extras and passes each click, with the
 * dialog and the button index, to a static method found by reflection. The Method is cached in a
 * shared map under its own fixed integer key, so loading the class and calling getMethod happen
 * only when the cache misses. Failures inside the target come back out unwrapped.
 */
package o;

import android.content.DialogInterface;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public final class ReflectiveTintClickListener implements DialogInterface.OnClickListener {
    private DialogExtras extras;
    private DialogOwner name;
    private DialogPayload scale;

    public ReflectiveTintClickListener(DialogOwner owner, DialogPayload payload, DialogExtras dialogExtras) {
        this.name = owner;
        this.scale = payload;
        this.extras = dialogExtras;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            DialogOwner owner = this.name;
            DialogPayload payload = this.scale;
            DialogExtras dialogExtras = this.extras;
            try {
                // The click is forwarded to a static handler that is resolved once by reflection and cached
                Object[] args = new Object[5];
                // The slot order must match the parameter types given to getMethod: owner,
                // payload, extras, dialog, button index.
                args[4] = i;
                args[3] = dialogInterface;
                args[2] = dialogExtras;
                args[1] = payload;
                args[0] = owner;
                Object method = ReflectionCache.methodCache.get(-530486188);
                // On a cache miss, load the class, look up the five-parameter method and store it
                // for later clicks.
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(15
                            - (Process.getThreadPriority(0) + 20 >> 6),
                            (char) (32039 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                            6083 - (byte) KeyEvent.getModifierMetaStateMask()))
                            .getMethod("write", DialogOwner.class, DialogPayload.class,
                            DialogExtras.class, DialogInterface.class, int.class);
                    ReflectionCache.methodCache.put(-530486188, method);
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
