package app

import android.os.Parcel
import android.os.Parcelable

class SetScaleXEnabledClosure : Parcelable.Creator<Any?> {
    // Never assigned here, so creating from a parcel fails with a NullPointerException.
    private val create: ((Parcel) -> Any?)? = null

    /**
     * Throws NullPointerException on every call because create stays null.
     */
    override fun createFromParcel(
        source: Parcel,
    ): Any? = create!!(
        source,
    )

    override fun newArray(
        size: Int,
    ): Array<Any?> = arrayOfNulls(
        size,
    )
}
