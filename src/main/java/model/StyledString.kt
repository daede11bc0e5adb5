/*
 * Text item parceled as a single string. styleName is not written, so a rebuilt instance carries
 * the default styleName instead of any value set before writing.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class StyledString() : ResponseItem {
    var styleName: String? = "StyledString"
    lateinit var text: String

    override fun toString(): String = "StyledString"

    /**
     * Throws if text was never set, since it is a lateinit property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val textVal = text
        dest.writeString(textVal)
    }

    override fun describeContents() = 0

    constructor(`in`: Parcel) : this() {
        // A null string read back becomes empty, so text is always assigned.
        text = `in`.readString() ?: ""
    }

    constructor(text: String) : this() {
        this.text = text
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StyledString> =
                object : Parcelable.Creator<StyledString> {
                    override fun createFromParcel(`in`: Parcel) = StyledString(`in`)

                    override fun newArray(size: Int) : Array<StyledString?> = arrayOfNulls(size)
                }
    }
}
