/*
 * Models a parcelable response that replaces picker items with a new list. The Parcel constructor
 * reads the superclass fields, then an item count, then that many items through
 * ParcelHelper.readTypedParcelable. writeToParcel writes in the same order: superclass fields,
 * count, then one class-name string and parcelable per item. validate fails whenever pickerItems
 * was never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import o.AustraliaAbnParser.Result as PickerItem

open class PickerItemOperationReplace : ResponseModel {
    lateinit var pickerItems: List<PickerItem>

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickerItemOperationReplace> = object : Parcelable.Creator<PickerItemOperationReplace> {
            override fun newArray(size: Int): Array<PickerItemOperationReplace?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): PickerItemOperationReplace {
                return PickerItemOperationReplace(source)
            }
        }
    }

    constructor() {

    }

    /**
     * A negative count leaves pickerItems unassigned, so a later validate throws; a count of 0
     * yields an empty list, since 0..-1 is an empty range.
     */
    constructor(parc:Parcel):super(parc) {

        val size = parc.readInt()
        if(size>=0) {
            pickerItems = mutableListOf()
            for(i in 0..size-1) {
                (pickerItems as MutableList<PickerItem>).add(ParcelHelper.readTypedParcelable(parc))
            }
        }
    }

    final override val typeName = "PickerItemOperationReplace"

    override fun writeToParcel(parc: Parcel, flags: Int) {
        // Superclass fields must come first because the Parcel constructor reads them first
        // through super(parc).
        super.writeToParcel(parc, flags)

        // Throws if pickerItems is still unassigned, since it is lateinit.
        parc.writeInt(pickerItems.size)
        for (pickerItem in pickerItems) {
            parc.writeString((pickerItem as Parcelable).javaClass.name)
            parc.writeParcelable((pickerItem as Parcelable), 0)
        }
    }
    final override fun validate() {
        super.validate()
        if (!this::pickerItems.isInitialized) throw RuntimeException("Required response field pickerItems of type PickerItemOperationReplace is missing")

    }

    override fun toString(): String {
        return "PickerItemOperationReplace"
    }
}
