/*
 * Holds an optional list of LocationSelector items, an enabled switch and an optional follow-up
 * ActionBase. It parcels them after the ActionBase data in the order list, flag, action. It has no
 * required fields, so onPrepare only runs the base preparation.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ActionLocationSelectorDialog : ActionBase {
    final val type: String = "ActionLocationSelectorDialog"

    @JvmField
    var enabled: Boolean = true

    @JvmField
    var items: List<LocationSelector>? = null

    @JvmField
    var action: ActionBase? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        val itemsCount = parcel.readInt()
        // A negative count, such as the -1 written for a null list, leaves items null.
        if (itemsCount >= 0) {
            items = ArrayList<LocationSelector>().apply {
                repeat(itemsCount) {
                    add(ParcelUtils.readParcelable (parcel) as LocationSelector)
                }
            }
        }
        enabled = ParcelUtils.readBoolean (parcel)
        // A zero flag means no action was stored, and action stays null.
        action = if (parcel.readInt() != 0) {
            ParcelUtils.readParcelable (parcel) as ActionBase
        } else {
            null
        }
    }

    final override fun onPrepare() {
        super.onPrepare()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.apply {
            // A count of -1 marks a missing list
            items?.let {
                writeInt(it.size)
                for (item in it) {
                    writeString(item.javaClass.name)
                    writeParcelable(item as Parcelable, 0)
                }
            } ?: writeInt(-1)
            ParcelUtils.writeBoolean (this, enabled)
            ParcelUtils.writeParcelable(this, action)
        }
    }

    override fun toString(): String {
        return "ActionLocationSelectorDialog"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionLocationSelectorDialog> {
            override fun createFromParcel(parcel: Parcel): ActionLocationSelectorDialog {
                return ActionLocationSelectorDialog(parcel)
            }

            override fun newArray(size: Int): Array<ActionLocationSelectorDialog?> {
                return arrayOfNulls(size)
            }
        }
    }
}
