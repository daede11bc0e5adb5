/*
 * Defines an action with no fields of its own. Its type is fixed, and it passes parcelling and
 * preparation straight to the superclass. Because it reads and writes nothing extra, its parcel
 * layout is exactly the superclass's.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ActionCloseApplication : AEAction, Parcelable {
    final override val type: String = "ActionCloseApplication"

    companion object CREATOR : Parcelable.Creator<ActionCloseApplication> {
        override fun createFromParcel(parcel: Parcel): ActionCloseApplication {
            return ActionCloseApplication(parcel)
        }

        override fun newArray(size: Int): Array<ActionCloseApplication?> {
            return arrayOfNulls(size)
        }
    }

    final override fun onPrepare() {
        super.onPrepare()
    }

    constructor() : super()

    /**
     * Reads nothing beyond the superclass, which matches writeToParcel writing nothing beyond it.
     */
    constructor(parcel: Parcel) : super(parcel)

    override fun toString(): String {
        return "ActionCloseApplication"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }
}
