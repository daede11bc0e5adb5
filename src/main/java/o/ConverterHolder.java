/*
 * Lazily builds one converter per holder and hands back that same object on every later call; the
 * static entry point always goes through the one shared holder.
 */
package o;

import android.content.Context;

public final class ConverterHolder {
	private converter read = null;
	public static ConverterHolder IconCompatParcelizer = new ConverterHolder();

	public static converter RemoteActionCompatParcelizer(Context context) {
		return IconCompatParcelizer.read(context);
	}

	public final converter read(Context context) {
		synchronized (this) {
			// The check runs under the instance lock, so concurrent first calls cannot build two
			// converters.
			if (this.read == null) {
				Context appContext = context;
				if (context.getApplicationContext() != null) {
					appContext = context.getApplicationContext();
				}

				this.read = new converter(appContext);
			}

			return this.read;
		}
	}
}
