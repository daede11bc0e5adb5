/*
 * Holds a list-selector input whose SelectorAction must be set before validate is called, since
 * validate throws when the lateinit field was never assigned. In the parcel, the action follows
 * the AEInput fields as a class name and then the parcelable, and the Parcel constructor reads it
 * back in that same order.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class AEInputListSelector : AEInput {
    final override val typeName: String = "AEInputListSelector"
    lateinit var selectorAction: SelectorAction

    constructor() : super()

    final override fun validate() {
        super.validate()
        // A lateinit field can only be checked with isInitialized; reading it directly would throw
        // before this clearer message could be raised.
        if (!::selectorAction.isInitialized) {
            throw RuntimeException("Required response field selectorAction of type AEInputListSelector is missing")
        }
    }

    constructor(parcel: Parcel) : super(parcel) {
        // This must match writeToParcel: superclass fields first, then the class-name string and
        // the parcelable, or later reads go out of step.
        selectorAction = ParcelHelper.readTypedParcelable(parcel) as SelectorAction
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        (selectorAction as Parcelable).also { selectorAction ->
            parcel.writeString(selectorAction::class.java.name)
            parcel.writeParcelable(selectorAction, 0)
        }
    }

    override fun toString(): String = "AEInputListSelector"

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<AEInputListSelector> {
            override fun createFromParcel(parcel: Parcel) = AEInputListSelector(parcel)

            override fun newArray(size: Int) = arrayOfNulls<AEInputListSelector>(size)
        }
    }
}
