/*
 * Defines a chart element model that holds two optional ChartValue entries, first and second, and
 * can be sent through a Parcel. writeToParcel and the parcel constructor handle the superclass
 * state first and then the two values, and CREATOR restores instances.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ChartPipeHorizontalElement : common.ChartElementModel {

    private val label = "AEChartPipeHorizontal"

    @JvmField
    var first: ChartValue? = null
    @JvmField
    var second: ChartValue? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // Each value is preceded by an int flag; zero means the value is absent.
        first = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) else null
        second = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) else null
    }

    override fun toString(): String = label

    /**
     * typeName and toString both return the same label.
     */
    final override val typeName: String
        get() = label

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // The order must match the parcel constructor, first before second, or the two values swap
        // on restore.
        ParcelHelper.writeParcelable(parcel, first)
        ParcelHelper.writeParcelable(parcel, second)
    }

    companion object CREATOR : Parcelable.Creator<ChartPipeHorizontalElement> {
        override fun createFromParcel(parcel: Parcel): ChartPipeHorizontalElement {
            return ChartPipeHorizontalElement(parcel)
        }

        override fun newArray(size: Int): Array<ChartPipeHorizontalElement?> {
            return arrayOfNulls(size)
        }
    }

    final override fun onPrepare() {
        super.onPrepare()
    }
}
