package common

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Chart data of the bar charts: one item a bar (or bar group), each with its label and its values.
 */
open class BreakdownChartData : ChartData {
    lateinit var items: List<BreakdownItem>

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        items = parcel.createTypedArrayList(BreakdownItem.CREATOR) ?: emptyList()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeTypedList(items)
    }

    override fun toString(): String = "ChartDataBreakdown"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BreakdownChartData> {
            override fun createFromParcel(parcel: Parcel) = BreakdownChartData(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BreakdownChartData>(size)
        }
    }
}

/** One bar of a bar chart: its label and its values, each in its own colours. */
open class BreakdownItem() : Parcelable {
    var label: String = ""
    var values: List<BreakdownValue> = emptyList()

    constructor(parcel: Parcel) : this() {
        label = parcel.readString() ?: ""
        values = parcel.createTypedArrayList(BreakdownValue.CREATOR) ?: emptyList()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeTypedList(values)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BreakdownItem> {
            override fun createFromParcel(parcel: Parcel) = BreakdownItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BreakdownItem>(size)
        }
    }
}

/** One value of a bar: the amount, the colour of its bar part and of its text ("#RRGGBB"). */
open class BreakdownValue() : Parcelable {
    lateinit var amount: BigDecimal
    lateinit var color: String
    var textColor: String = "#000000"

    constructor(parcel: Parcel) : this() {
        amount = BigDecimal(parcel.readString())
        color = parcel.readString() ?: ""
        textColor = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(amount.toPlainString())
        dest.writeString(color)
        dest.writeString(textColor)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BreakdownValue> {
            override fun createFromParcel(parcel: Parcel) = BreakdownValue(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BreakdownValue>(size)
        }
    }
}
