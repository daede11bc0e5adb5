/*
 * A Parcelable EngineOptions subtype that adds one string style setting after whatever the parent
 * class writes. The parent's fields come first and statusBarContentStyle comes last, so the Parcel
 * constructor and writeToParcel must keep that order.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class CzechiaAccountParser : EngineOptions {

    var statusBarContentStyle: String = "statusBarContentStyle/light"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // If the parcel holds a null string, the field becomes "", not the default
        // "statusBarContentStyle/light".
        statusBarContentStyle = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(statusBarContentStyle)
    }

    final override fun validate() {
        super.validate()
    }

    /**
     * Returns the same fixed name that toString returns.
     */
    final val responseType: String
        get() {
            return imageMessageCount
        }

    override fun toString(): String {
        return imageMessageCount
    }

    companion object {
        private val imageMessageCount = "ImageMessageCount"

        @JvmField
        val CREATOR: Parcelable.Creator<CzechiaAccountParser> = object : Parcelable.Creator<CzechiaAccountParser> {
            override fun createFromParcel(parcel: Parcel): CzechiaAccountParser {
                return CzechiaAccountParser(parcel)
            }

            override fun newArray(size: Int): Array<CzechiaAccountParser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
