/*
 * Holds an ordered list of strings and list elements, plus a header, an enabled flag and a
 * delimiter, and carries them across an Android Parcel. Each list is written as a count followed
 * by its entries, with -1 standing for a null list. The parcel constructor mirrors writeToParcel
 * field by field after the superclass data, so reordering either one breaks reading. validate
 * requires valueDelimiter.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class ReorderableList : ListModel {
    @JvmField
    var header: ListHeader? = null

    @JvmField
    var items: MutableList<String>? = null

    /**
     * Has no default. After the no-argument constructor it must be assigned before writeToParcel,
     * which throws on an unset lateinit.
     */
    lateinit var valueDelimiter: String

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var elements: MutableList<ListElement>? = null

    final override val typeName: String = "AEReorderableList"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A negative count means the list was null when written
        val items_ = parcel.readInt()
        // For example, a count of 2 reads two strings into a new list, a count of 0 gives an empty
        // non-null list, and -1 leaves items null.
        if (items_ >= 0) {
            val temp = ArrayList<String>()
            this.items = temp
            for (i in 0 until items_) {
                // A null entry reads back as an empty string.
                val x = parcel.readString().orEmpty()
                temp.add(x)
        }}
        val header_ = if (parcel.readInt() == 0){
            null
        } else ParcelHelper.readParcelable(parcel) as ListHeader
        this.header = header_

        val elements_ = parcel.readInt()
        if (elements_ >= 0) {
            val temp = ArrayList<ListElement>()
            this.elements = temp
            for (i in 0 until elements_) {
                // Each entry is rebuilt by ParcelHelper from the class name and the value written
                // below, then cast; anything that is not a ListElement throws ClassCastException.
                val x = ParcelHelper.readParcelable(parcel) as ListElement
                temp.add(x)
        }}
        val enabled_= ParcelHelper.readBoolean(parcel)
        this.enabled = enabled_
        this.valueDelimiter = parcel.readString().orEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // -1 marks a null list
        parcel.writeInt( this.items?.size ?: -1)
        this.items?.forEach { x ->
            parcel.writeString( x)
        }
        ParcelHelper.writeNullableParcelable(parcel, this.header as Parcelable?)
        parcel.writeInt( this.elements?.size ?: -1)
        this.elements?.forEach { it2 ->
            val x = it2 as Parcelable
            // The class name is written first so the element type can be restored
            parcel.writeString(x.javaClass.name)
            parcel.writeParcelable(x, 0)
        }
        val enabled_= if(this.enabled) 1 else 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Parcel.writeBoolean stores an int, so the layout is the same on every API level.
            parcel.writeBoolean(enabled_ != 0)
        } else {
            parcel.writeInt(enabled_)
        }
        parcel.writeString( this.valueDelimiter)
    }

    final override fun validate() {
        // The superclass checks run first; a valueDelimiter that was never assigned then raises
        // RuntimeException.
        super.validate()
        if (!::valueDelimiter.isInitialized) {
            throw RuntimeException("Required response field valueDelimiter of type AEReorderableList is missing")
        }
    }

    override fun toString(): String {
        return "AEReorderableList"
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReorderableList> = object : Parcelable.Creator<ReorderableList> {
            override fun newArray(size: Int) =
                arrayOfNulls<ReorderableList>(size)
            override fun createFromParcel(parcel: Parcel): ReorderableList {
                return ReorderableList(parcel)
            }
        }
    }
}
