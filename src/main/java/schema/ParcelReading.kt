package schema

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads a parcelable written as its class name followed by the parcelable, loading it with that
 * class's loader.
 */
fun Parcel.readParcelableWithoutArg(): Parcelable? {
    val className = readString() ?: return null
    return readParcelable(Class.forName(className).classLoader)
}
