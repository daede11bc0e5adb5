/*
 * Declares an entry contract of list-based operations that take a list of Element and return typed
 * results or nullable strings, plus clear and reset with no arguments. Its nested Result is a
 * parcelable chart model built on AmountParserTemplate. Result writes the template's fields first
 * and then its own details, extras and enabled flag. Its parcel constructor reads them back in
 * that same order, so the write and read sides must always change together.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

interface AmountParser : BaseEntry {
    fun negativeAmountsFor(elements: List<Element>): NegativeAmountsSetResult
    fun negativeAmountsGetFor(elements: List<Element>): NegativeAmountsGetResult
    fun arabicIndicFor(elements: List<Element>): ArabicIndicResult
    fun arabicIndicGetFor(elements: List<Element>): ArabicIndicGetResult
    fun spaceSeparatorsFor(elements: List<Element>): SpaceSeparatorsResult
    fun spaceSeparatorsSetFor(elements: List<Element>): SpaceSeparatorsSetResult
    fun summarize(elements: List<Element>): String?
    fun render(elements: List<Element>): String?
    fun format(elements: List<Element>): String?
    fun missingDecimalsFor(elements: List<Element>): MissingDecimalsSetResult

    fun arabicIndicAlt(elements: List<Element>): ArabicIndicResult

    fun arabicIndicGetAlt(elements: List<Element>): ArabicIndicGetResult

    fun spaceSeparatorsAlt(elements: List<Element>): SpaceSeparatorsResult

    fun renderAlt(elements: List<Element>): String?

    fun describeElements(elements: List<Element>): String?

    fun describe(elements: List<Element>): String?

    fun clear()

    fun reset()

    fun formatAll(elements: List<Element>): String?

    fun formatElements(elements: List<Element>): String?

    fun formatWith(text: String?, elements: List<Element>): NegativeAmountResult

    fun combine(first: String?, second: String?): String?

    fun convert(monetary: String?, replace: String?, elements: List<Element>): String?

    fun convertAll(elements: List<Element>): String?

    companion object

    open class Result : AmountParserTemplate {
        constructor() : super()

        /**
         * This runs after super(parcel) has consumed the template's fields. The field initializers
         * below have already run by then, so the values read here are not reset to their defaults.
         */
        constructor(parcel: Parcel) : super(parcel) {
            details = when {
                // A nonzero int marks a value to read, and zero leaves the field null; extras
                // below follows the same rule.
                parcel.readInt() != 0 -> {
                    ParcelUtils.readParcelable(parcel)
                }
                else -> {
                    null
                }
            }
            extras = when {
                parcel.readInt() != 0 -> {
                    ParcelUtils.readParcelable(parcel)
                }
                else -> {
                    null
                }
            }
            enabled = ParcelUtils.readBoolean(parcel)
        }

        final override val typeName = "AEChartBarCategory"

        var details: ChartDetails? = null
        var extras: ChartExtras? = null
        var enabled: Boolean = false

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            ParcelUtils.writeParcelable(parcel, details)
            ParcelUtils.writeParcelable(parcel, extras)
            // Parcel.writeBoolean is only available from API 29
            if (Build.VERSION.SDK_INT >= 29) {
                parcel.writeBoolean(enabled)
                return
            }
            parcel.writeInt(if (enabled) 1 else 0)
        }

        final override fun validate() {
            super.validate()
        }

        override fun toString(): String {
            return "AEChartBarCategory"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AmountParser.Result> = object : Parcelable.Creator<AmountParser.Result> {
                override fun newArray(size: Int): Array<AmountParser.Result?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): AmountParser.Result {
                    return AmountParser.Result(parcel)
                }
            }
        }
    }
}
