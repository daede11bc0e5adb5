/*
 * Writes a picker component to a Parcel and rebuilds it from one. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them, after the superclass portion: item count,
 * the items, enabled, then the optional extra. CREATOR rebuilds instances through that
 * constructor. validate adds a check that items was assigned, because an unassigned lateinit list
 * would otherwise fail only when it is first read.
 */
package o

import app.readBooleanCompat

import android.os.Parcel
import android.os.Parcelable
import common.SimplePickerItem as PickerItem

/**
 * A simple picker component.
 */
open class AESimplePicker : PickerModel {
    private val itemType: String = "AESimplePicker"

    /** A list containing the information required to build the elements of the selector. */
    lateinit var items: List<PickerItem>
    /** A flag indicating whether this component is enabled or not, `true` if enabled. */
    @JvmField
    var enabled: Boolean = true
    /** An optional extra value. */
    @JvmField
    var extra: String? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        val itemsLen = parcel.readInt()
        // A negative count leaves items unassigned, so a later validate call reports it as missing
        // instead of this constructor failing here.
        if (itemsLen >= 0) {
            items = mutableListOf()
            (0 until itemsLen).forEach { _ ->
                (items as MutableList<PickerItem>).add(parcel.readTypedParcelable())
            }
        }
        enabled = parcel.readBooleanCompat()
        // A leading int of 1 or 0 records whether a string follows, matching the flag
        // writeToParcel writes before extra.
        extra = if (parcel.readInt() != 0) parcel.readString() else null
    }

    override val tag: String get() = componentType()

    final fun componentType(): String {
        return itemType
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // The count goes first so the reader knows how many entries follow; each entry then writes
        // its class name ahead of the parcelable itself.
        parcel.writeInt(items.size)
        items.forEach {
            with(it as Parcelable) {
                parcel.writeString(this::class.java.getName())
                parcel.writeParcelable(it, 0)
            }
        }
        parcel.writeBooleanCompat(enabled)
        if (extra != null) {
            parcel.writeInt(1)
            parcel.writeString(extra)
        }
        else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AESimplePicker> {
        override fun createFromParcel(parcel: Parcel): AESimplePicker {
            return AESimplePicker(parcel)
        }

        override fun newArray(size: Int): Array<AESimplePicker?> {
            return arrayOfNulls(size)
        }
    }

    final override fun validate() {
        super.validate()
        // The ::items.isInitialized check inspects the lateinit field without reading it, since
        // reading an unassigned one would throw.
        if (!::items.isInitialized) {
            throw RuntimeException("Required response field items of type ${componentType()} is missing")
        }

    }

    override fun toString(): String = "AESimplePicker"

}
