/*
 * Parcelable group model that holds an index, an optional header and label, a required list of
 * elements and optional minimum and maximum codes. The parcel constructor reads these fields in
 * the same order that writeToParcel writes them, after the superclass's own data, so any change to
 * one must be matched in the other. validate reports an instance whose element list was never set.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class GroupAbstract : GroupModel {

    @JvmField
    var index: Int = 0

    @JvmField
    var header: HeaderModel? = null

    @JvmField
    var label: String? = null

    lateinit var elements: List<ElementModel>

    @JvmField
    var minCode: Int? = null

    @JvmField
    var maxCode: Int? = null

    override fun typeName(): String = "AEGroupAbstract"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        this.index = parcel.readInt()
        this.header = parcel.readParcelParcelable<HeaderModel>()
        this.label = parcel.readParcelString()
        // A negative count leaves elements unset, and validate then reports it; writeToParcel
        // writes only real sizes of zero or more.
        val count = parcel.readInt()
        if (count >= 0) {
            this.elements = ArrayList()
            for (i in 0 until count) {
                (this.elements as MutableList<ElementModel>).add(ParcelHelper.readValue(parcel))
            }
        }
        this.minCode = parcel.readParcelInteger()
        this.maxCode = parcel.readParcelInteger()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(this.index)
        ParcelHelper.writeNullable(parcel, this.header)
        // A non-null label is written as a 1 followed by the string, and a null label as a single
        // 0.
        val label = this.label
        if (label != null) {
            parcel.writeInt(1)
            parcel.writeString(label)
        } else {
            parcel.writeInt(0)
        }
        // Reading the lateinit list here throws if it was never assigned, so validate should pass
        // before writing.
        parcel.writeInt(this.elements.size)
        for (element in this.elements) {
            // Each element is written as its class name followed by the parcelable itself, e.g.
            // two elements give the count 2 and then two name and value pairs.
            parcel.writeString(element.javaClass.name)
            parcel.writeParcelable(element, 0)
        }
        ParcelHelper.writeNullableInt(parcel, this.minCode)
        ParcelHelper.writeNullableInt(parcel, this.maxCode)
    }

    override fun validate() {
        super.validate()
        if (!this::elements.isInitialized) throw RuntimeException("Required response field elements of type AEGroupAbstract is missing")
    }

    override fun toString(): String = "AEGroupAbstract"

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupAbstract> {

            override fun createFromParcel(parcel: Parcel) = GroupAbstract(parcel)

            override fun newArray(size: Int): Array<GroupAbstract?> = arrayOfNulls(size)
        }
    }
}
