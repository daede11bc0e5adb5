/*
 * Holds a dialog title, optional text and targets, an icon name and a list of ContactGroup items,
 * and moves them to and from a Parcel. After the ActionBase data, the Parcel constructor and
 * writeToParcel walk the same order: title, target, groups, icon name, description, extra target.
 * onPrepare rejects an instance whose title or groups were never set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ActionContactsSelectorDialog : ActionBase {
    /**
     * Fixed tag that is neither written nor read by the Parcel code.
     */
    final val type: String = "ActionContactsSelectorDialog"

    lateinit var dialogTitle: String

    @JvmField
    var description: String? = null

    @JvmField
    var extraTarget: ActionTarget? = null

    @JvmField
    var target: ActionTarget? = null

    /**
     * Required field, so onPrepare throws if it was never assigned.
     */
    lateinit var contactGroups: List<ContactGroup>

    @JvmField
    var iconName: String? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string from the parcel becomes an empty title, so this field is always set after
        // reading.
        dialogTitle = parcel.readString() ?: ""
        // The reader expects a nonzero int before the target, and zero leaves target null.
        if (parcel.readInt() != 0) {
            target = ParcelUtils.readParcelable(parcel) as ActionTarget?
        }
        val contactGroupsCount = parcel.readInt()
        // A negative count skips the list. For example, -1 leaves contactGroups uninitialised,
        // while 2 reads two groups.
        if (contactGroupsCount >= 0) {
            contactGroups = ArrayList<ContactGroup>().apply {
                repeat(contactGroupsCount) {
                    add(ParcelUtils.readParcelable (parcel) as ContactGroup)
                }
            }
        }
        // Optional strings carry a 0 or 1 presence flag ahead of the value, matching the writer
        // below.
        iconName = if (parcel.readInt() != 0) {
            parcel.readString()
        } else {
            null
        }
        description = if (parcel.readInt() != 0) {
            parcel.readString()
        } else {
            null
        }
        extraTarget = if (parcel.readInt() != 0) {
            ParcelUtils.readParcelable(parcel) as ActionTarget?
        } else {
            null
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The ActionBase fields go first, because the Parcel constructor's super call reads them
        // back before this class's fields.
        super.writeToParcel(dest, flags)
        dest.apply {
            // Reading dialogTitle or contactGroups here throws if either lateinit was never set.
            writeString(dialogTitle)
            ParcelUtils.writeParcelable(this, target)
            contactGroups.let {
                writeInt(it.size)
                for (group in it) {
                    // Each group is written as its class name, followed by its own parcel data.
                    writeString(group.javaClass.name)
                    writeParcelable(group as Parcelable, 0)
                }
            }
            iconName.let {
                if (it == null) {
                    writeInt(0)
                    return@let
                }
                writeInt(1)
                writeString(it)
            }
            description.let {
                if (it == null) {
                    writeInt(0)
                    return@let
                }
                writeInt(1)
                writeString(it)
            }
            ParcelUtils.writeParcelable(this, extraTarget)
        }
    }

    final override fun onPrepare() {
        super.onPrepare()
        // These checks run after the base preparation, and a missing field fails with a
        // RuntimeException naming it.
        if (!this::dialogTitle.isInitialized) {
            throw RuntimeException("Required response field dialogTitle of type ActionContactsSelectorDialog is missing")
        }
        if (!this::contactGroups.isInitialized) {
            throw RuntimeException("Required response field contactGroups of type ActionContactsSelectorDialog is missing")
        }
    }

    override fun toString(): String {
        return "ActionContactsSelectorDialog"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionContactsSelectorDialog> {
            override fun createFromParcel(parcel: Parcel): ActionContactsSelectorDialog {
                return ActionContactsSelectorDialog(parcel)
            }

            override fun newArray(size: Int): Array<ActionContactsSelectorDialog?> {
                return arrayOfNulls(size)
            }
        }
    }
}
