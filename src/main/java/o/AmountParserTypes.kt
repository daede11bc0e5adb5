package o

import android.os.Parcel
import android.os.Parcelable

// The types o.AmountParser's members name. Nothing implements that interface or calls its members,
// so they hold nothing.
interface BaseEntry
class NegativeAmountsSetResult
class NegativeAmountsGetResult
class ArabicIndicResult
class ArabicIndicGetResult
class SpaceSeparatorsResult
class SpaceSeparatorsSetResult
class MissingDecimalsSetResult
class NegativeAmountResult

/**
 * The category chart's details and extras (o.AmountParser.Result's): the first commit reads none of
 * their fields, so they carry none; they travel in the element's parcel.
 */
open class ChartDetails : ResponseModel {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    override fun toString(): String = "ChartDetails"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChartDetails> {
            override fun createFromParcel(parcel: Parcel) = ChartDetails(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ChartDetails>(size)
        }
    }
}

open class ChartExtras : ResponseModel {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    override fun toString(): String = "ChartExtras"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChartExtras> {
            override fun createFromParcel(parcel: Parcel) = ChartExtras(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ChartExtras>(size)
        }
    }
}
