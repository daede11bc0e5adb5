/*
 * Sends a chart line through a Parcel as two lists, series and x-axis marks, after the parent
 * ChartData part. writeToParcel writes each list as a count, followed by a class-name string and
 * the parcelable body for each element. The Parcel constructor reads them back in the same order.
 * validate then checks that both lists were set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Chart data line with its series and x-axis marks
 */
open class ChartDataLine : ChartData {
    lateinit var series: List<AlphaCharacterSet>

    lateinit var xAxisMarks: List<ChartAxisMark>

    var label: String = "ChartDataLine"

    override fun toString(): String {
        return "ChartDataLine"
    }

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
        super.writeToParcel(p0, p1)
        p0.writeInt(series.size)
        series.forEach { it1 ->
            val clazz = it1::class.java
            val clazzName = clazz.name
            p0.writeString(clazzName)
            p0.writeParcelable(it1, 0)
            }
        p0.writeInt(xAxisMarks.size)
        xAxisMarks.forEach { it1 ->
            val clazz = it1::class.java
            val clazzName = clazz.name
            p0.writeString(clazzName)
            p0.writeParcelable(it1, 0)
            }
            }

    final override fun validate(): Unit {
        super.validate()
        if (!::series.isInitialized) throw RuntimeException(
            "Required response field series of type ChartDataLine is missing"
        )
        if (!::xAxisMarks.isInitialized) throw RuntimeException(
            "Required response field xAxisMarks of type ChartDataLine is missing"
        )
        return
    }

    constructor() : super()

    /**
     * Reads series first, then xAxisMarks, to match the write order, and a negative count leaves
     * that list uninitialized so that validate fails.
     */
    constructor(p0: Parcel) : super(p0) {
        val p1 = p0.readInt()
        if (p1>=0) {
            series = ArrayList<AlphaCharacterSet>()
            for (i in 0 until p1) {
                val param1 = ParcelUtils.readParcelable<AlphaCharacterSet>(p0)
                (series as MutableList<AlphaCharacterSet>).add(param1 as AlphaCharacterSet)
                }
}
val p2 = p0.readInt()
if (p2>=0) {
    xAxisMarks=ArrayList<ChartAxisMark>()
    for (i in 0 until p2) {
        val param3 = ParcelUtils.readParcelable<ChartAxisMark>(p0)
        (xAxisMarks as MutableList<ChartAxisMark>).add(param3 as ChartAxisMark)
        }
}
}

/**
 * Static creator that Android uses to rebuild ChartDataLine objects from a Parcel.
 */
companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ChartDataLine> = object : Parcelable.Creator<ChartDataLine> {
        override fun createFromParcel(p0: Parcel) = ChartDataLine(p0)

        override fun newArray(p0: Int): Array<ChartDataLine?> = arrayOfNulls<ChartDataLine>(p0)
        }
    }
}
