/*
 * Button style model with no parceled state: writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so an instance rebuilt through CREATOR matches a freshly constructed
 * one.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ButtonStyleAbstract() : ResponseItem {
    private val label: String = "ButtonStyleAbstract"

    override fun toString(): String = "ButtonStyleAbstract"

    /**
     * Does nothing here; subclasses may override it with their own checks.
     */
    open fun checkFields() {}

    /**
     * Returns the fixed label unless a subclass overrides it.
     */
    open fun styleType(): String = label

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    override fun describeContents() = 0

    constructor(`in`: Parcel) : this() {
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ButtonStyleAbstract> =
                object : Parcelable.Creator<ButtonStyleAbstract> {
                    override fun createFromParcel(`in`: Parcel) = ButtonStyleAbstract(`in`)

                    override fun newArray(size: Int) : Array<ButtonStyleAbstract?> = arrayOfNulls(size)
                }
    }
}
