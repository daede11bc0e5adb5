package app;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * Dialog listener that ignores which button was pressed and runs the stored action.
 */
public final class RetryOnClickListener implements DialogInterface.OnClickListener {
    private Function0 action;

    public RetryOnClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.action.invoke();
    }
}
