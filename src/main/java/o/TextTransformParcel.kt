/*
 * Base text-transform model with no fields of its own on the parcel: writeToParcel writes nothing
 * and the Parcel constructor reads nothing, so subclasses that call super start their data at the
 * very beginning.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class TextTransformParcel : ResponseModel {
    @JvmField
    var label = "TextTransform"

    override fun describeContents(): Int {
        return 0
    }

    constructor()

    constructor(parcel: Parcel) : this()

    override fun toString(): String = "TextTransform"

    /**
     * Must stay in step with the empty Parcel constructor; anything written here would have to be
     * read there first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextTransformParcel> {
            override fun createFromParcel(parcel: Parcel): TextTransformParcel {
                return TextTransformParcel(parcel)
            }

            override fun newArray(size: Int): Array<TextTransformParcel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
