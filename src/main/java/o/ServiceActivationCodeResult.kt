/*
 * Parcelable result wrapping a list of ParcelableItem values, restored from a Parcel by the
 * secondary constructor and written back by writeToParcel in matching order: the count, then for
 * each item its class name and the parcelable itself.
 */
package o

import android.os.Parcel
import android.os.Parcelable

class ServiceActivationCodeResult() : ParcelableModel {
    var name = "ServiceActivationCodeResult"
    lateinit var items: List<ParcelableItem>

    constructor(parcel: Parcel) : this() {
        val itemCount = parcel.readInt()
        // Only a non-negative count creates the list; otherwise items stays uninitialized and
        // reading it throws UninitializedPropertyAccessException.
        if (itemCount >= 0) {
            val items = mutableListOf<ParcelableItem>()
            this.items = items
            for (itemIndex in 0 until itemCount) {
                items.add(ParcelHelper.readItem(parcel))
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing requires items to be set; an empty list writes just 0, which reads back as an
        // empty list.
        dest.writeInt(items.size)
        // Each item is stored as its class name followed by the parcelable itself.
        for (itemValue in items) {
            dest.writeString((itemValue as Parcelable).javaClass.name)
            dest.writeParcelable(itemValue, 0)
        }
    }

    override fun toString(): String {
        return "ServiceActivationCodeResult"
    }

    companion object {
        @Suppress("unused") @JvmField val CREATOR = object : Parcelable.Creator<ServiceActivationCodeResult> {
            override fun createFromParcel(parcel: Parcel): ServiceActivationCodeResult {
                return ServiceActivationCodeResult(parcel)
            }

            override fun newArray(size: Int): Array<ServiceActivationCodeResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
