/*
 * Shared base for property delegates backed by a Bundle or an Intent. Reads look up the property
 * name in a bundle and cache the first non-null result. The static writers dispatch on the runtime
 * type to the matching typed put call. Subclasses supply the source, calling readValue from
 * getValue and one writer from setValue.
 */
package app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

abstract class BundleDelegate<T : Any> {
    /**
     * Holds the first non-null value read; a null result is not cached, so the bundle is consulted
     * again next time. Writes never update this field, so after a successful read a later write is
     * not seen through this delegate.
     */
    private var cachedValue: T? = null

    protected fun readValue(arguments: Bundle?, name: String): T? {
        if (cachedValue == null) {
            // Throws only when nothing is cached and there is no bundle; a missing key in an
            // existing bundle yields null.
            if (arguments == null) {
                throw java.lang.IllegalStateException("Cannot read property $name if no arguments have been set")
            }
            // Unchecked cast: a stored value of another type passes here and fails only where the
            // caller uses it as T.
            @Suppress("UNCHECKED_CAST")
            cachedValue = arguments[name] as T?
        }

        return cachedValue
    }

    companion object {
        // Unsupported types throw even when there is no bundle to write to.
        @JvmStatic
        protected fun <T> writeToBundle(arguments: Bundle?, name: String, value: T?) {
            // Null is skipped, so writing null leaves any earlier entry in place instead of
            // removing it.
            if (value == null) return

            // Order matters: String is tested before CharSequence and Serializable, and Bundle
            // before Parcelable, because each later type would also match.
            when (value) {
                is String -> arguments?.putString(name, value)
                is Int -> arguments?.putInt(name, value)
                is Short -> arguments?.putShort(name, value)
                is Long -> arguments?.putLong(name, value)
                is Byte -> arguments?.putByte(name, value)
                is ByteArray -> arguments?.putByteArray(name, value)
                is Char -> arguments?.putChar(name, value)
                is CharArray -> arguments?.putCharArray(name, value)
                is CharSequence -> arguments?.putCharSequence(name, value)
                is Float -> arguments?.putFloat(name, value)
                is Bundle -> arguments?.putBundle(name, value)
                is Parcelable -> arguments?.putParcelable(name, value)
                is Serializable -> arguments?.putSerializable(name, value)
                else -> throw IllegalStateException("Type ${value.javaClass.canonicalName} of property $name is not supported")
            }
        }

        @Suppress("detekt.UnsafeCast")
        @JvmStatic
        protected fun <T> writeToIntent(activity: Activity, name: String, value: T?) {
            if (value == null) return

            // Gives the extra somewhere to go when the activity has no intent yet.
            if (activity.intent == null) {
                activity.intent = Intent()
            }

            activity.intent.run {
                // Same dispatch order as writeToBundle; each branch picks the putExtra overload
                // for its smart-cast type.
                when (value) {
                    is String -> putExtra(name, value)
                    is Int -> putExtra(name, value)
                    is Short -> putExtra(name, value)
                    is Long -> putExtra(name, value)
                    is Byte -> putExtra(name, value)
                    is ByteArray -> putExtra(name, value)
                    is Char -> putExtra(name, value)
                    is CharArray -> putExtra(name, value)
                    is CharSequence -> putExtra(name, value)
                    is Float -> putExtra(name, value)
                    is Bundle -> putExtra(name, value)
                    is Parcelable -> putExtra(name, value)
                    is Serializable -> putExtra(name, value)
                    else -> throw IllegalStateException("Type ${value.javaClass.canonicalName} of property $name is not supported")
                }
            }
        }
    }
}
