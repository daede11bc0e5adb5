/*
 * Holds a user's status, name, country label and an optional list of KeyValuePair features, and
 * moves them through a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order, and CREATOR rebuilds instances through that constructor.
 */
package o

import android.os.Parcel
import android.os.Parcelable

import kotlin.properties.Delegates

open class UserDetails() : ParcelableModel {
    override fun toString(): String = "UserDetails"
    var tag: String = "UserDetails"
    var status: Int by Delegates.notNull()
    lateinit var name: String
    lateinit var countryLabel: String
    var features: List<KeyValuePair>? = null

    override fun describeContents() = 0

    /** Save the object to a parcel */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeString(name)
        dest.writeString(countryLabel)
        // A size of -1 stands for a null list, so a null list reads back as null rather than as an
        // empty list.
        dest.writeInt(features?.size ?: -1)
        features?.forEach {
            // Each entry is written as its class name followed by its parcelable form. The
            // constructor hands each entry to KeyValuePairReader.read.
            dest.writeString(it.javaClass.name)
            dest.writeParcelable(it as Parcelable,0)
        }
    }

    /** Retrieve the object from parcel */
    constructor(parcel: Parcel) : this() {
        status = parcel.readInt()
        // A null string read from the parcel becomes an empty string.
        name = parcel.readString() ?: ""
        countryLabel = parcel.readString() ?: ""
        parcel.readInt().also{size ->
            if (size >= 0) {
                val list = mutableListOf<KeyValuePair>()
                features = list.also { f ->
                    0.until(size).forEach { _ ->
                        f.add(KeyValuePairReader.read(parcel))
                    }
                }
            }
        }
    }

    companion object {

        /** Create object from parcel */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserDetails> {

            override fun createFromParcel(parcel: Parcel) = UserDetails(parcel)

            override fun newArray(size: Int): Array<UserDetails?> = arrayOfNulls(size)
        }
    }
}
