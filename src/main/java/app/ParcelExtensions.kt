/*
 * Parcel helpers for nullable values and for boolean encoding across Android versions. The
 * nullable writers put a presence flag before the value. readBooleanCompat and the boolean writer
 * use readBoolean and writeBoolean on API 29 and up, and an int otherwise. readParcelable pairs
 * with writers that put a class name directly before a platform writeParcelable.
 */
package app

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

fun Parcel.readBooleanCompat(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
    readBoolean()
else
    readInt() != 0

// The nullable writers put a leading 1 or 0 that tells whether a value follows.
fun Parcel.writeBoolean(
    boolean: Boolean?,
) = if (boolean != null) {
    writeInt(1)
    val booleanInt = if (boolean) {
        1
    } else {
        0
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        writeBoolean(booleanInt != 0)
    } else {
        writeInt(booleanInt)
    }
} else {
    writeInt(0)
}

fun Parcel.writeInteger(
    integer: Int?,
) = if (integer != null) {
    writeInt(1)
    writeInt(integer)
} else {
    writeInt(0)
}

fun Parcel.writeDouble(
    double: Double?,
) = if (double != null) {
    writeInt(1)
    writeDouble(double)
} else {
    writeInt(0)
}

// Reads a parcelable preceded by its class name, loading it with that class's loader.
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable?> Parcel.readParcelable(): T {
    val parcelableClassName = readString() ?: ""

    val classLoader = try {
        Class.forName(parcelableClassName)
    } catch (e: ClassNotFoundException) {
        throw e
    }

    // Reads no presence flag before the name, so it fits writers that put only the class name
    // ahead of the parcelable. A null result throws at the non-null assertion.
    return readParcelable<Parcelable>(classLoader.classLoader)!! as T
}

fun <T : Parcelable?> Parcel.writeParcelable(
    parcelable: T,
) = if (parcelable != null) {
    writeInt(1)
    writeString(parcelable::class.java.name)
    writeParcelable(parcelable, 0)
} else {
    writeInt(0)
}
