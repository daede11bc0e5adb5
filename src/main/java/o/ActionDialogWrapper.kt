/*
 * Wraps a dialog around actions: an optional label and description, a required confirm action, and
 * optional cancel and dismiss actions. Its fields are written to a Parcel after the parent
 * Action's state and read back in the same order by the Parcel constructor. onPrepare checks that
 * confirmAction was set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ActionDialogWrapper : Action {
    final override val typeName = "ActionDialogWrapper"

    var label: String? = null

    var description: String? = null

    /**
     * This field is required, and writeToParcel reads it directly, so calling writeToParcel before
     * it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var confirmAction: Action

    var cancelAction: Action? = null

    var dismissAction: Action? = null

    constructor() : super()

    override fun toString(): String = "ActionDialogWrapper"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        val labelVal = label
        if (labelVal != null) {
            parcel.writeInt(1)
            parcel.writeString(labelVal)
        } else {
            parcel.writeInt(0)
        }
        val descriptionVal = description
        if (descriptionVal != null) {
            parcel.writeInt(1)
            parcel.writeString(descriptionVal)
        } else {
            parcel.writeInt(0)
        }
        // Unlike the optional actions, confirmAction gets no presence flag: its class name and
        // contents are always written.
        parcel.writeString(confirmAction.javaClass.name)
        parcel.writeParcelable(confirmAction, 0)
        ParcelHelper.writeNullableTypedParcelable(parcel, cancelAction)
        ParcelHelper.writeNullableTypedParcelable(parcel, dismissAction)
    }

    constructor(parcel: Parcel) : super(parcel) {
        label = if (parcel.readInt() != 0) {
            parcel.readString()
        } else {
            null
        }
        description = if (parcel.readInt() != 0) {
            parcel.readString()
        } else {
            null
        }
        // Read with no preceding flag, to match the unconditional write of confirmAction above.
        confirmAction = ParcelHelper.readTypedParcelable<Action, Action>(parcel)
        // A zero flag means the action was absent; any other value is followed by the action's
        // typed data.
        cancelAction = if (parcel.readInt() != 0) {
            ParcelHelper.readTypedParcelable<Action, Action>(parcel)
        } else {
            null
        }
        dismissAction = if (parcel.readInt() != 0) {
            ParcelHelper.readTypedParcelable<Action, Action>(parcel)
        } else {
            null
        }
    }

    final override fun onPrepare() {
        super.onPrepare()
        // Runs after the parent's onPrepare, so any check in the parent fails first.
        if (!this::confirmAction.isInitialized) {
            throw RuntimeException("Required response field confirmAction of type ActionDialogWrapper is missing")
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionDialogWrapper> = object : Parcelable.Creator<ActionDialogWrapper> {
            override fun createFromParcel(parcel: Parcel): ActionDialogWrapper = ActionDialogWrapper(parcel)

            override fun newArray(size: Int): Array<ActionDialogWrapper?> = arrayOfNulls(size)
        }
    }
}
