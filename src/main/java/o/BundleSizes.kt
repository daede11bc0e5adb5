/*
 * Static helpers that pass a key and a Size or SizeF value, which may be null, to the Bundle
 * setter of the same type.
 */
package o

import android.os.Bundle
import android.util.Size
import android.util.SizeF

internal object BundleSizes {
    @JvmStatic
    internal fun putSize(bundle: Bundle, key: String, value: Size?) {
        bundle.putSize(key, value)
    }

    @JvmStatic
    internal fun putSizeF(bundle: Bundle, key: String, value: SizeF?) {
        bundle.putSizeF(key, value)
    }
}
