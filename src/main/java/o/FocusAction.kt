/*
 * Carries an ActionFocus action with one required focusType and an optional focusHint and
 * focusLevel, and copies them to and from an Android Parcel after the Action superclass state. The
 * Parcel constructor reads in the order writeToParcel writes, and onPrepare then rejects an object
 * whose focusType was never set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class FocusAction : Action {

    private val actionName = "ActionFocus"

    lateinit var focusType: String
    var focusHint: String? = null
    var focusLevel: Int? = null

    final fun typeName(): String {
        return actionName
    }

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // orEmpty turns a null string into an empty one, so focusType is always initialized after
        // reading.
        focusType = parcel.readString().orEmpty()
        if (parcel.readInt() != 0) focusHint = parcel.readString()
        // This flag-then-int layout has to match what ParcelHelper.writeInteger writes for
        // focusLevel.
        if (parcel.readInt() != 0) focusLevel = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(focusType)
        val focusHintVal = focusHint
        if (focusHintVal != null) {
            parcel.writeInt(1)
            parcel.writeString(focusHintVal)
        } else {
            parcel.writeInt(0)
        }
        ParcelHelper.writeInteger(parcel, focusLevel)
    }

    final override fun onPrepare() {
        super.onPrepare()
        if (!this::focusType.isInitialized)
            throw RuntimeException("Required response field focusType of type ActionFocus is missing")
    }

    override fun toString(): String {
        return actionName
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FocusAction> = object : Parcelable.Creator<FocusAction> {
            override fun createFromParcel(parcel: Parcel): FocusAction {
                return FocusAction(parcel)
            }

            override fun newArray(size: Int): Array<FocusAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
