/*
 * Binder-based callback interface whose one method delivers a PanoramaDelegate.
 */
package o;

import android.os.IInterface;

public interface ByteCallback extends IInterface {
    void onResult(PanoramaDelegate delegate);
}
