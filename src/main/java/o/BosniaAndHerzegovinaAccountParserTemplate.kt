/*
 * Holds chart item data that can be passed through an Android Parcel: an outer item with a label,
 * a BigDecimal amount, five text fields and an optional PortraitScale, plus a nested Result with
 * an amount, a label, an optional comment and an optional ChartBarExtra. In each class,
 * writeToParcel writes the fields and the Parcel constructor reads them back, so both must keep
 * the same field order. Each CREATOR rebuilds instances through that constructor. Nested objects
 * are written and read through ParcelHelper.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.BigInteger

class BosniaAndHerzegovinaAccountParserTemplate() : ChartItemData {
    lateinit var label: String
    lateinit var amount: BigDecimal
    lateinit var category: String
    lateinit var description: String
    lateinit var reference: String
    lateinit var source: String
    lateinit var comment: String
    var portraitScale: PortraitScale? = null
    /**
     * Not written to the parcel, so a restored instance keeps this default.
     */
    var typeName = "ChartBubbleItemData"

    /**
     * Reads fields in the same order writeToParcel writes them; a null string read from the parcel
     * becomes an empty string, so every lateinit property is set.
     */
    constructor(p: Parcel) : this() {
        label = p.readString() ?: ""
        // BigDecimal is stored as its unscaled bytes followed by its scale
        amount = BigDecimal(BigInteger(p.createByteArray()), p.readInt())
        category = p.readString() ?: ""
        description = p.readString() ?: ""
        reference = p.readString() ?: ""
        source = p.readString() ?: ""
        comment = p.readString() ?: ""
        // A nonzero int means a PortraitScale follows and is read through ParcelHelper; zero
        // leaves it null.
        portraitScale = if (p.readInt() != 0) ParcelHelper.readNested(p) else null
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        // For example, 12.50 has unscaled value 1250 and scale 2, so the bytes of 1250 are written
        // first and then 2.
        dest.writeByteArray(amount.unscaledValue().toByteArray())
        dest.writeInt(amount.scale())
        dest.writeString(category)
        dest.writeString(description)
        dest.writeString(reference)
        dest.writeString(source)
        dest.writeString(comment)
        ParcelHelper.writeNested(dest, portraitScale)
    }

    override fun toString() = "ChartBubbleItemData"

    class Result() : ChartItemData {
        var extra: ChartBarExtra? = null
        var comment: String? = null
        lateinit var amount: BigDecimal
        lateinit var label: String
        var typeName = "ChartBarSectionData"

        constructor(p: Parcel) : this() {
            // Result reads the amount before the label, unlike the outer class, to match its own
            // writeToParcel order.
            amount = BigDecimal(BigInteger(p.createByteArray()), p.readInt())
            label = p.readString() ?: ""
            comment = if (p.readInt() != 0) p.readString() else null
            extra = if (p.readInt() != 0) ParcelHelper.readNested(p) else null
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeByteArray(amount.unscaledValue().toByteArray())
            dest.writeInt(amount.scale())
            dest.writeString(label)
            // presence flag precedes the optional comment
            comment?.let {
                dest.writeInt(1)
                dest.writeString(it)
            } ?: kotlin.run {
                dest.writeInt(0)
            }
            ParcelHelper.writeNested(dest, extra)
        }

        override fun toString() = "ChartBarSectionData"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Result?> = object : Parcelable.Creator<Result?> {
                override fun createFromParcel(p: Parcel) = Result(p)
                // Returns an array of the requested size filled with nulls.
                override fun newArray(size: Int) = arrayOfNulls<Result>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BosniaAndHerzegovinaAccountParserTemplate?> = object : Parcelable.Creator<BosniaAndHerzegovinaAccountParserTemplate?> {
            override fun createFromParcel(p: Parcel) = BosniaAndHerzegovinaAccountParserTemplate(p)
            override fun newArray(size: Int) = arrayOfNulls<BosniaAndHerzegovinaAccountParserTemplate>(size)
        }
    }
}
