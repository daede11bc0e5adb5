/*
 * Adds a required url string to the Action fields and carries it across an Android Parcel.
 * writeToParcel writes the superclass fields first and the url after them. The Parcel constructor
 * reads them back in that same order.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ActionURL : Action {

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string from the parcel becomes "", so an instance rebuilt from a parcel always
        // passes the url check in validate.
        this.url = parcel.readString() ?: ""
    }

    lateinit var url: String

    override fun toString(): String {
        return "ActionURL"
    }

    override val typeName: String get() = "ActionURL"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(this.url)
    }

    override fun validate() {
        super.validate()
        // Only an instance made with the no-argument constructor whose url was never assigned can
        // reach this throw.
        if (!::url.isInitialized) {
            throw RuntimeException("Required response field url of type ActionURL is missing")
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionURL> =
            object : Parcelable.Creator<ActionURL> {
                override fun createFromParcel(parcel: Parcel) = ActionURL(parcel)
                override fun newArray(size: Int) = arrayOfNulls<ActionURL?>(size)
            }
    }
}
