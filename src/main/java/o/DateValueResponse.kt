/*
 * Holds one string bound for a parceled response typed as ValueBoundDate. It is written after the
 * parent's fields and read back in that same order by the parcel constructor, and validate adds a
 * check that the bound was set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class DateValueResponse : MontenegroReferenceParserTemplate.Result {
    final override val typeName: String
        get() = "ValueBoundDate"

    lateinit var bound: String

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string read from the parcel becomes empty, so an object built this way always
        // passes the bound check in validate.
        bound = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(bound)
    }

    final override fun validate() {
        super.validate()
        if (!this::bound.isInitialized) {
            throw RuntimeException("Required response field value of type ValueBoundDate is missing")
        }
    }

    override fun toString(): String {
        return "ValueBoundDate"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DateValueResponse> {
            override fun createFromParcel(parcel: Parcel): DateValueResponse {
                return DateValueResponse(parcel)
            }

            override fun newArray(size: Int): Array<DateValueResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
