/*
 * Value callback that finishes the wrapped launch activity whenever a result arrives, ignoring the
 * result itself.
 */
package o;

public final class CallbackWrapper implements ValueCallback {

	@Override
	public final void onResult(Object result) {
		BaseLaunchActivity.finish(this.activity);
	}

	public CallbackWrapper(BaseLaunchActivity activity) {
		this.activity = activity;
	}

    private BaseLaunchActivity activity;

}
