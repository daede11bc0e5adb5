/*
 * Parcelable element group holding two optional scale elements. Parcel data follows the superclass
 * fields, scaleX before scaleY, each read only when a nonzero marker int precedes it.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class SegmentedScanGroup : ElementGroup {
    final override val label: String = "AEGroupSegmentedScan"

    @JvmField
    var scaleX: ScaleElement? = null

    @JvmField
    var scaleY: ScaleElement? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A zero marker leaves the field null without reading an element.
        scaleX = if (parcel.readInt() != 0) ParcelUtils.readElement(parcel) as ScaleElement else null
        scaleY = if (parcel.readInt() != 0) ParcelUtils.readElement(parcel) as ScaleElement else null
    }

    override fun toString(): String {
        return "AEGroupSegmentedScan"
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR = object : Parcelable.Creator<SegmentedScanGroup> {
            override fun newArray(size: Int): Array<SegmentedScanGroup?> =
                arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): SegmentedScanGroup =
                SegmentedScanGroup(parcel)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // The write order must match the constructor, which reads scaleX before scaleY.
        ParcelUtils.writeOptional(dest, scaleX as Parcelable?)
        ParcelUtils.writeOptional(dest, scaleY as Parcelable?)
    }

    /**
     * Adds no checks beyond the superclass, so both scales may stay null.
     */
    final override fun validate() {
        super.validate()
    }
}
