/*
 * Binder-style interface whose single method takes a Bundle and returns a Bundle.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;

public interface IBundleHandler extends IInterface {
    Bundle handle(Bundle bundle);
}
