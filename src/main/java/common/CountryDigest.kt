/*
 * Parcelable models that write their fields and read them back in the same order through a Parcel
 * constructor. Each CREATOR rebuilds an instance through that constructor. The nested ContactGroup
 * writes an int id, then the payload's class name, then the payload parcelable. Reordering a write
 * without also reordering the matching read corrupts every later field.
 */
package common

import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.Delegates

open class CountryDigest() : ParcelableModel {
    /**
     * A fixed public field that toString returns.
     */
    @JvmField
    val typeName: String = "CountryDigest"
    lateinit var first: String
    lateinit var second: String

    constructor(first: String, second: String) : this() {
        this.first = first
        this.second = second
    }

    constructor(parcel: Parcel) : this() {
        // A null read back becomes an empty string, so the properties are always initialised after
        // unparcelling.
        first = parcel.readString() ?: ""
        second = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both lateinit properties must be set first, otherwise reading them throws
     * UninitializedPropertyAccessException.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(first)
        dest.writeString(second)
    }

    override fun toString(): String {
        return typeName
    }

    open class ContactGroup() : ParcelableModel {
        @JvmField
        var group: String = "ContactGroup"
        /**
         * The notNull delegate throws IllegalStateException if id is read before it is assigned.
         */
        var id by Delegates.notNull<Int>()
        lateinit var payload: Payload

        constructor(parcel: Parcel) : this() {
            id = parcel.readInt()
            // The payload is stored as its class name followed by the parcelable itself
            payload = ParcelHelper.readTypedParcelable(parcel) as Payload
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The order is id, class name, parcelable, matching the reads in the Parcel
            // constructor.
            dest.writeInt(id)
            dest.writeString(payload::class.java.name)
            // The cast throws ClassCastException for a Payload implementation that is not
            // Parcelable.
            dest.writeParcelable(payload as Parcelable, 0)
        }

        override fun toString(): String {
            return "ContactGroup"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ContactGroup> {
                override fun createFromParcel(parcel: Parcel) = ContactGroup(parcel)
                override fun newArray(size: Int) = arrayOfNulls<ContactGroup>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountryDigest> {
            override fun createFromParcel(parcel: Parcel) = CountryDigest(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CountryDigest>(size)
        }
    }
}
