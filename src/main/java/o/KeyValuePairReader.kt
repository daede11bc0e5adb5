package o

import android.os.Parcel

/**
 * Reads a [KeyValuePair] written as its class name followed by the parcelable itself.
 */
object KeyValuePairReader {

    fun read(parcel: Parcel): KeyValuePair {
        val loader = Class.forName(parcel.readString()!!).classLoader
        @Suppress("DEPRECATION")
        return parcel.readParcelable<KeyValuePair>(loader)!!
    }
}
