/*
 * Wraps a required child response with optional details, spacing, a float and an int, and
 * round-trips them through an Android Parcel. The parcel constructor must read fields in the same
 * order writeToParcel writes them, after the superclass portion. Each nullable field is preceded
 * by an int flag, where nonzero means a value follows, while the child has no flag.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class AEDecorator : PresenterModel {
    override val typeName = "AEDecorator"

    lateinit var child: ResponseModel
    @JvmField
    var details: Details? = null
    @JvmField
    var margins: Spacing? = null
    @JvmField
    var padding: Spacing? = null
    @JvmField
    var barBounds: Float? = null
    @JvmField
    var extraValue: Int? = null

    override fun validate() {
        super.validate()
        // Child is lateinit, so without this check a missing child would only surface later, as an
        // exception when writeToParcel reads it.
        if (!::child.isInitialized) {
            throw RuntimeException("Required response field child of type AEDecorator is missing")
        }
    }

    override fun toString() = typeName

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        child = ParcelHelper.readTyped(parcel) as ResponseModel
        details = if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) as Details else null
        margins = if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) as Spacing else null
        padding = if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) as Spacing else null
        barBounds = if (parcel.readInt() != 0) parcel.readFloat() else null
        extraValue = if (parcel.readInt() != 0) parcel.readInt() else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        child.run {
            parcel.writeString(javaClass.name)
            parcel.writeParcelable(this, 0)
        }
        ParcelHelper.writeNullable(parcel, details)
        ParcelHelper.writeNullable(parcel, margins)
        ParcelHelper.writeNullable(parcel, padding)
        // Written inline as a flag of 1 followed by the float, or a lone 0, to match the read in
        // the parcel constructor.
        barBounds?.run {
            parcel.writeInt(1)
            parcel.writeFloat(this)
        } ?: parcel.writeInt(0)
        ParcelHelper.writeNullableInt(parcel, extraValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AEDecorator> = object : Parcelable.Creator<AEDecorator> {
            override fun createFromParcel(parcel: Parcel) = AEDecorator(parcel)

            override fun newArray(size: Int): Array<AEDecorator?> {
                return arrayOfNulls(size)
            }
        }
    }
}
