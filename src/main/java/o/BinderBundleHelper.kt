package o

import android.os.Bundle
import android.os.IBinder

/** Puts a binder into a bundle (Bundle.putBinder, API 18). */
object BinderBundleHelper {
    @JvmStatic
    fun putBinder(bundle: Bundle, key: String, value: IBinder?) = bundle.putBinder(key, value)
}
