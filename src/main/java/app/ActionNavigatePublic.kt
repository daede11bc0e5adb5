/*
 * Defines a parcelable action that adds no state of its own, so its parcel layout is exactly the
 * superclass's. Its action type and its toString both return the same fixed name.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ActionNavigatePublic : MRTDDetector {
    override fun actionType(): String {
        return actionName
    }

    override fun toString(): String {
        return "ActionNavigatePublic"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)


    /**
     * Marked final, so subclasses cannot change preparation, which stays the superclass behaviour.
     */
    final override fun onPrepare() {
        super.onPrepare()
    }

    companion object {
        private const val actionName: String = "ActionNavigatePublic"
        @JvmField
        val CREATOR: Parcelable.Creator<ActionNavigatePublic> = object : Parcelable.Creator<ActionNavigatePublic> {
            override fun newArray(size: Int): Array<ActionNavigatePublic?> {
                return arrayOfNulls(size)
            }

            // Rebuilds through the parcel constructor, which reads back exactly what
            // super.writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): ActionNavigatePublic {
                return ActionNavigatePublic(parcel)
            }

        }
    }
}
