/*
 * Adapts a Kotlin no-argument function into a dialog click listener. Every click invokes the
 * function, whatever dialog or button fired it.
 */
package app;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
    private Function0 callback;

    public CallbackClickListener(Function0 function0) {
        this.callback = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.callback.invoke();
    }
}
