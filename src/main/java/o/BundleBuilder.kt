/*
 * Builds an Android Bundle from key/value pairs by choosing the typed put method for each value's
 * runtime class. Pairs are written in order, so a repeated key keeps its last value. Primitives,
 * Bundle, CharSequence, Parcelable and primitive arrays map directly. Object arrays are sorted by
 * their element type through reflection. Anything else goes to Serializable or to binder and size
 * helpers that depend on the API level, and otherwise throws IllegalArgumentException.
 */
@file:JvmName("BundleBuilder")

package o

import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF

import java.io.Serializable

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    // The pair count is only a capacity hint, and the Bundle still grows if it needs more room.
    val ret = Bundle(pairs.size)

    for ((key, value) in pairs) {

        // Branches are tried top to bottom and the first match wins. Bundle must come before
        // Parcelable because Bundle implements Parcelable. Serializable comes last because String,
        // boxed primitives and arrays also implement it.
        when (value) {
            // A null value still creates the key, stored with a null value.
            null              -> ret.putString(key, null)
            is Boolean        -> ret.putBoolean(key, value)
            is Byte           -> ret.putByte(key, value)
            is Char           -> ret.putChar(key, value)
            is Double         -> ret.putDouble(key, value)
            is Float          -> ret.putFloat(key, value)
            is Int            -> ret.putInt(key, value)
            is Long           -> ret.putLong(key, value)
            is Short          -> ret.putShort(key, value)
            is Bundle         -> ret.putBundle(key, value)
            is CharSequence   -> ret.putCharSequence(key, value)
            is Parcelable     -> ret.putParcelable(key, value)
            is BooleanArray   -> ret.putBooleanArray(key, value)
            is ByteArray      -> ret.putByteArray(key, value)
            is CharArray      -> ret.putCharArray(key, value)
            is DoubleArray    -> ret.putDoubleArray(key, value)
            is FloatArray     -> ret.putFloatArray(key, value)
            is IntArray       -> ret.putIntArray(key, value)
            is LongArray      -> ret.putLongArray(key, value)
            is ShortArray     -> ret.putShortArray(key, value)
            is Array<*>       -> {
                // This is the array's declared element class, not the class of its contents. For
                // example, arrayOf<Any>("a") has component Object, which matches no branch below
                // and throws.
                val componentType = value::class.java.componentType!!

                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        ret.putParcelableArray(key, value as Array<Parcelable>)
                    }
                    // String is checked before CharSequence so that a String array goes through
                    // putStringArray rather than putCharSequenceArray.
                    String::class.java.isAssignableFrom(componentType)     -> {
                        ret.putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        ret.putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    // The whole array is stored as one Serializable object, not element by
                    // element.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        ret.putSerializable(key, value as Serializable)
                    }
                    else                                                  -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                    }
                }
            }
            is Serializable   -> ret.putSerializable(key, value)
            else              -> if (Build.VERSION.SDK_INT >= 18 && value is IBinder) {
                BinderBundleHelper.putBinder(ret, key, value)
            }
            else if (Build.VERSION.SDK_INT >= 21 && value is Size) {
                BundleSizes.putSize(ret, key, value)
            }
            else if (Build.VERSION.SDK_INT >= 21 && value is SizeF) {
                BundleSizes.putSizeF(ret, key, value)
            }
            else {
                // canonicalName can be null for local or anonymous classes, so the message may
                // read "null".
                val valueType = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
            }
        }
    }
    return ret
}
