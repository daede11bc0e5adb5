/*
 * Holds a list of screens, a list of key-value pairs, a flag and two optional elements, and moves
 * them through an Android Parcel. writeToParcel writes the fields in a fixed order: items, pairs,
 * flag, firstElement, secondElement. The Parcel constructor reads them back in that same order, so
 * any change to one side must be made to the other. Each list goes in as a count, with -1 for
 * null, and each entry as its class name followed by its parcel data.
 */
package app

import o.*
import model.AEScreenAbstract
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class AEScreenManager() : AEParcelable, Parcelable {
    /**
     * Neither writeToParcel nor the Parcel constructor touches key, so a restored instance always
     * holds this default.
     */
    var key: String = "AEScreenManager"

     var items: List<AEScreenAbstract>? = null
    var pairs: List<KeyValuePair>? = null
    var flag: Boolean = false
     var firstElement: ParcelableElement? = null
     var secondElement: AEAction? = null

    companion object CREATOR : Parcelable.Creator<AEScreenManager> {
        override fun createFromParcel(parcel: Parcel): AEScreenManager {
            return AEScreenManager(parcel)
        }

        override fun newArray(size: Int): Array<AEScreenManager?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // A null list comes back as null and an empty list comes back as empty, because the writer
        // uses -1 and 0 for those two cases.
        val _items_size = parcel.readInt()
        // a negative size stands for a null list
        if (_items_size >= 0) {
            items = mutableListOf()
            for (_items_i in 0 until _items_size) {
                (items as MutableList<AEScreenAbstract>).add((parcel.readTypedParcelable() as AEScreenAbstract))
            }
        }
        val _pairs_size = parcel.readInt()
        if (_pairs_size >= 0) {
            pairs = mutableListOf()
            for (_pairs_i in 0 until _pairs_size) {
                (pairs as MutableList<KeyValuePair>).add((parcel.readTypedParcelable() as KeyValuePair))
            }
        }
        // This read must match the SDK-dependent boolean write in writeToParcel.
        flag = parcel.readBooleanCompat()
        // A nonzero leading int means an element follows; zero leaves the field null.
        firstElement = if (parcel.readInt() != 0) {
            (parcel.readTypedParcelable() as ParcelableElement)
        } else {
            null
        }
        secondElement = if (parcel.readInt() != 0) {
            (parcel.readTypedParcelable() as AEAction)
        } else {
            null
        }
    }

    override fun toString(): String {
        return "AEScreenManager"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (items != null) {
            dest.writeInt(items!!.size)
            for (i in items!!) {
                // The cast throws ClassCastException if an entry does not implement Parcelable.
                val parcelable = i as Parcelable
                dest.writeString(parcelable.javaClass.name)
                dest.writeParcelable(parcelable, 0)
            }
        } else {
            // -1 marks a null list, which is kept apart from an empty list written as 0.
            dest.writeInt(-1)
        }
        if (pairs != null) {
            dest.writeInt(pairs!!.size)
            for (i in pairs!!) {
                val parcelable = i as Parcelable
                dest.writeString(parcelable.javaClass.name)
                dest.writeParcelable(parcelable, 0)
            }
        } else {
            dest.writeInt(-1)
        }
        // On Q and later the flag goes out through writeBoolean, and on older versions it goes out
        // as the int 1 or 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            dest.writeBoolean(flag)
        else
            dest.writeInt(if (flag) 1 else 0)
        dest.writeOptionalParcelable(firstElement as Parcelable?)
        dest.writeOptionalParcelable(secondElement as Parcelable?)
    }

    override fun describeContents(): Int {
        return 0
    }
}
