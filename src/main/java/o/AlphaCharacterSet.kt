package o

import android.os.Parcel
import android.os.Parcelable
import hr.fenlevik.mobile.smap.services.muci.ae.library.android.model.AmountFormat
import java.math.BigDecimal

/**
 * One series of a line chart (o.ChartDataLine.series): its values in x order, the colours of its
 * line and of its last point ("#RRGGBB"), how the line runs between the points ("lineMode/LINEAR",
 * "lineMode/STEPPED", "lineMode/CUBIC_BEZIER", else horizontal bezier) and the format of its amounts.
 */
open class AlphaCharacterSet() : Parcelable {
    var values: List<BigDecimal> = emptyList()
    lateinit var color: String
    var lineMode: String? = null
    var pointColor: String? = null
    var amountFormat: AmountFormat = AmountFormat()

    constructor(parcel: Parcel) : this() {
        values = List(parcel.readInt()) { BigDecimal(parcel.readString()) }
        color = parcel.readString() ?: ""
        lineMode = parcel.readString()
        pointColor = parcel.readString()
        amountFormat = parcel.readParcelable(AmountFormat::class.java.classLoader) ?: AmountFormat()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(values.size)
        values.forEach { dest.writeString(it.toPlainString()) }
        dest.writeString(color)
        dest.writeString(lineMode)
        dest.writeString(pointColor)
        dest.writeParcelable(amountFormat, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlphaCharacterSet> {
            override fun createFromParcel(parcel: Parcel) = AlphaCharacterSet(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AlphaCharacterSet>(size)
        }
    }
}
