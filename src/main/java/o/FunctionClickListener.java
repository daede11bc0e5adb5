package o;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class FunctionClickListener implements DialogInterface.OnClickListener {
    private Function0 action;

    public FunctionClickListener(Function0 action) {
        this.action = action;
    }

    /**
     * Ignores which button was pressed and always runs the stored action.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.action.invoke();
    }
}
