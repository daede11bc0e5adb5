/*
 * Holds an optional chart data object and an optional data source on top of PresenterModel, and
 * moves both through an Android Parcel. writeToParcel lets the parent write first and then appends
 * chartData and source. The parcel constructor reads them in that order, each field behind an int
 * flag where nonzero means a value follows. The nested Result reuses this layout unchanged and
 * only reports a different type name.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class AmountParserTemplate : PresenterModel {
    /**
     * This is left open so that subclasses such as Result can give their own type name.
     */
    override val typeName = "AEChart"

    var chartData: ChartData? = null
    var source: common.ChartDataSource? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        chartData = when {
            // Zero leaves chartData null, and the same rule applies to source below.
            parcel.readInt() != 0 -> {
                ParcelUtils.readParcelable(parcel)
            }
            else -> {
                null
            }
        }
        source = when {
            parcel.readInt() != 0 -> {
                ParcelUtils.readParcelable(parcel)
            }
            else -> {
                null
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        ParcelUtils.writeParcelable(parcel, chartData)
        ParcelUtils.writeParcelable(parcel, source)
    }

    override fun validate() {
        super.validate()
    }

    override fun toString(): String {
        return "AEChart"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmountParserTemplate> = object : Parcelable.Creator<AmountParserTemplate> {
            override fun newArray(size: Int): Array<AmountParserTemplate?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): AmountParserTemplate {
                return AmountParserTemplate(parcel)
            }
        }
    }

    /**
     * Result adds no fields, so a Result parcel is laid out exactly like its parent's.
     */
    open class Result : AmountParserTemplate {
        final override val typeName = "AEChartLine"

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
        }

        final override fun validate() {
            super.validate()
        }

        override fun toString(): String {
            return "AEChartLine"
        }

        companion object {
            /**
             * Android looks up this static creator to rebuild a Result from a parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<AmountParserTemplate.Result> = object : Parcelable.Creator<AmountParserTemplate.Result> {
                override fun newArray(size: Int): Array<AmountParserTemplate.Result?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): AmountParserTemplate.Result {
                    return AmountParserTemplate.Result(parcel)
                }
            }
        }
    }
}
