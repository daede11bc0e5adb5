/*
 * Dialog click listener that runs the stored Kotlin action on every click, whichever dialog or
 * button triggered it.
 */
package o;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {

	private Function0 action;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.action.invoke();
	}

	public DialogClickListener(Function0 action) {
		this.action = action;
	}

}
