/*
 * Abstract base, generic over an Animator type, that keeps per-entry storage sized at
 * construction: a float array with two slots per entry and an int array with one. It also holds a
 * drawable that read(IndeterminateDrawable) stores for subclasses.
 */
package o;

import android.animation.Animator;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import com.google.android.material.progressindicator.IndeterminateDrawable;

abstract class arrayNode<T extends Animator> {
	public abstract void RemoteActionCompatParcelizer(Animatable2Compat.AnimationCallback receiver);
	public abstract void write();
	public abstract void read();
	abstract void IconCompatParcelizer();
	abstract void MediaBrowserCompat$CustomActionResultReceiver();
	abstract void RemoteActionCompatParcelizer();

	protected IndeterminateDrawable MediaBrowserCompat$CustomActionResultReceiver;
	protected final float[] IconCompatParcelizer;
	protected final int[] write;

	/**
	 * A count of 3 gives six floats and three ints; a negative count throws when the arrays are
	 * allocated.
	 */
	protected arrayNode(int count) {
		// two float values per entry
		this.IconCompatParcelizer = new float[count << 1];
		this.write = new int[count];
	}

	protected final void read(IndeterminateDrawable node) {
		this.MediaBrowserCompat$CustomActionResultReceiver = node;
	}
}
