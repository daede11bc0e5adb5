package model

import android.os.Parcel
import common.PresenterModel
import o.ParcelHelper

/**
 * Root of the group elements: a keyed element holding child elements, with an optional background
 * colour, style, height (dp) or minimum height (dp), and the number of valid children it needs
 * (0: all). Fields are parcelled in declaration order, after the root's.
 */
open class AEGroup : PresenterModel {
    open val label: String = "AEGroup"

    override val typeName: String
        get() = label

    override var text: String = ""

    lateinit var children: List<PresenterModel>

    var backgroundColor: String? = null

    var style: String? = null

    var height: Int? = null

    var minHeight: Int? = null

    var requiredCount: Int = 0

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        text = parcel.readString() ?: ""
        val count = parcel.readInt()
        if (count >= 0) {
            children = MutableList(count) { ParcelHelper.readParcelable<PresenterModel>(parcel.also { it.readInt() }) }
        }
        backgroundColor = if (parcel.readInt() != 0) parcel.readString() else null
        style = if (parcel.readInt() != 0) parcel.readString() else null
        height = if (parcel.readInt() != 0) parcel.readInt() else null
        minHeight = if (parcel.readInt() != 0) parcel.readInt() else null
        requiredCount = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(text)
        dest.writeInt(children.size)
        children.forEach { ParcelHelper.writeParcelable(dest, it) }
        ParcelHelper.writeOptional(dest, backgroundColor)
        ParcelHelper.writeOptional(dest, style)
        ParcelHelper.writeNullableInt(dest, height)
        ParcelHelper.writeNullableInt(dest, minHeight)
        dest.writeInt(requiredCount)
    }

    override fun validate() {
        super.validate()
        if (!::children.isInitialized) {
            throw RuntimeException("Required response field children of type $label is missing")
        }
    }

    override fun toString(): String = label
}
