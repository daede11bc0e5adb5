/*
 * Holds one chart series as a list of decimal amounts plus a code, an optional label, an amount
 * format and a mode, and makes it Parcelable through the companion CREATOR. writeToParcel and the
 * Parcel constructor must keep the same field order, since the parcel carries no field names.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import hr.fenlevik.mobile.smap.services.muci.ae.library.android.model.AmountFormat
import java.math.BigDecimal
import java.math.BigInteger

internal open class allowAlphaCharactersNativeSet() : setDrawMarkerViews {

    internal companion object CREATOR : Parcelable.Creator<allowAlphaCharactersNativeSet> {

        override fun createFromParcel(parcel: Parcel): allowAlphaCharactersNativeSet =
            allowAlphaCharactersNativeSet(parcel)

        override fun newArray(size: Int): Array<allowAlphaCharactersNativeSet?> = arrayOfNulls(size)
    }

    @JvmField
    var label: String? = null

    lateinit var code: String

    @JvmField
    var title: String = "ChartDataSeries"

    lateinit var amounts: List<BigDecimal>

    lateinit var format: AmountFormat

    @JvmField
    var mode = "lineMode/HORIZONTAL_BEZIER"

    constructor(parcel: Parcel) : this() {
        // A negative count skips the list and leaves amounts unset.
        val size = parcel.readInt()
        if (size >= 0) {
            // Each amount is stored as its unscaled bytes followed by its scale.
            amounts = mutableListOf<BigDecimal>().also {
                repeat(size) { _ ->
                    val bytes = parcel.createByteArray()
                    // For 12.50 the bytes hold the unscaled 1250 and the scale is 2, which
                    // rebuilds 1250 × 10^-2.
                    it.add(BigDecimal(BigInteger(bytes!!), parcel.readInt()))
                }
            }
        }
        // A null string is read back as empty.
        code = parcel.readString() ?: ""
        // Flag 1 means a label string follows and 0 means the label is null, matching the flag
        // writeToParcel writes.
        label = if (parcel.readInt() != 0) parcel.readString() else null
        format = parcel.readTypedParcelable()
        mode = parcel.readString() ?: ""
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "ChartDataSeries"

    override fun writeToParcel(into: Parcel, flags: Int) {
        // The count comes first so the reader knows how many byte-and-scale pairs follow.
        into.writeInt(amounts.size)
        amounts.forEach {
            into.writeByteArray(it.unscaledValue().toByteArray())
            into.writeInt(it.scale())
        }
        into.writeString(code)
        label.let {
            if (null != it) {
                into.writeInt(1)
                into.writeString(it)
            } else {
                into.writeInt(0)
            }
        }
        into.writeTypedParcelable(format)
        into.writeString(mode)
    }
}
