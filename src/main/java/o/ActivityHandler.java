/*
 * Pair handler that takes a ResultMap as its first argument and registers an ActionTarget for the
 * stored activity and flags under the request code and key. The second argument is ignored.
 */
package o;

import android.app.Activity;

public final class ActivityHandler implements PairHandler {
	public final int requestCode;

	public final String key;

	public final Activity activity;

	public final int flags;

	@Override
	public final void handle(Object object, Object object2) {
		((ArrayHandler) ((ResultMap) object).getExtras()).register(requestCode, key, new ActionTarget(activity, flags));
	}

	public ActivityHandler(int requestCode, String key, Activity activity, int flags) {
		this.requestCode = requestCode;
		this.key = key;
		this.activity = activity;
		this.flags = flags;
	}
}
