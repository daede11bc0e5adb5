package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class IconPicker : InputElement {

    private val tag = "AEIconPicker"

    final override val typeName = tag
    override val type: String get() = tag

    lateinit var items: List<IconPickerItem>
    var action: Action? = null
    var selected: Boolean = false

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        var it: Int = parcel.readInt()
        // A negative count leaves items uninitialized, which validate then reports; a count of 0
        // gives an empty list.
        if (it >= 0) {
            val list = ArrayList<IconPickerItem>()
            items = list
            // For example, a count of 2 reads two IconPickerItem entries into the list just
            // assigned.
            for (item_idx in 0 until it) {
                (items as MutableList<IconPickerItem>).add(ParcelUtils.readParcelable<IconPickerItem>(parcel))
            }
        }
        it = parcel.readInt()
        if (it != 0) {
            action = ParcelUtils.readParcelable<Action>(
                parcel
            )
        }

        selected = ParcelUtils.readBoolean(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)

        parcel.writeInt(items.size)
        for (myParcelable in items) {
            val parcelable = myParcelable as Parcelable
            parcel.writeString(parcelable.javaClass.name)
            parcel.writeParcelable(parcelable, 0)
        }

        ParcelUtils.writeParcelable(parcel, action)
        val bytevar: Int = if (selected) 1 else 0
        // Parcel.writeBoolean exists only from API 29, so older devices store the flag as an int 1
        // or 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(bytevar != 0)
        } else {
            parcel.writeInt(bytevar)
        }

    }

    final override fun validate() {
        super.validate()
        if (!::items.isInitialized) {
            throw RuntimeException("Required response field items of type AEIconPicker is missing")
        }

    }

    override fun toString(): String { return tag }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IconPicker> {
            override fun createFromParcel(parcel: Parcel): IconPicker = IconPicker(parcel)

            override fun newArray(size: Int): Array<IconPicker?> = arrayOfNulls(size)
        }
    }
}
