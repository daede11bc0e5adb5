/*
 * Holds a list of chart bars and moves it through an Android Parcel after the base chart data
 * fields, writing the count and then each bar preceded by its class name. validate rejects an
 * instance whose bar list was never set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

public open class ChartDataBars : ChartData {
    public lateinit var bars: List<ChartBar>

    /**
     * name is neither written nor read by the parcel code, so after a round trip it holds this
     * default again.
     */
    @JvmField
    public var name: String = "ChartDataBars"

    public constructor() : super()

    public constructor(p: Parcel) : super(p) {
        run {
            val size = p.readInt()
            // A negative count leaves bars unset, so validate throws. A count of zero gives an
            // empty list.
            if (size >= 0) {
                val array = ArrayList<ChartBar>()
                for (i in 0..size - 1) {
                    array.add(ParcelHelper.readTypedParcelable(p))
                }
                bars = array
            }
        }
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        super.writeToParcel(p, flags)
        run {
            val array = bars
            p.writeInt(array.size)
            for (item in array) {
                // class name first, then the item itself
                val cls = item.javaClass
                p.writeString(cls.getName())
                // Each bar must implement Parcelable, or this cast throws.
                p.writeParcelable(item as Parcelable, 0)
            }
        }
    }

    final override fun validate() {
        super.validate()
        if (!this::bars.isInitialized) {
             throw RuntimeException("Required response field bars of type ChartDataBars is missing")
        }
    }

    override fun toString(): String {
        return "ChartDataBars"
    }

    public companion object {
        @JvmField()
        public val CREATOR: Parcelable.Creator<ChartDataBars>? = object : Parcelable.Creator<ChartDataBars> {
            override fun newArray(size: Int): kotlin.Array<ChartDataBars?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(p: Parcel): ChartDataBars {
                return ChartDataBars(p)
            }

        }

    }

}
