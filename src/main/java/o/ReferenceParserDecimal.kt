/*
 * Parcelable constraint model that extends SerbiaReferenceParser with a required BigDecimal
 * factor. The base fields go into the parcel first, then the factor's unscaled value and its
 * scale, and the Parcel constructor reads them back in that same order; CREATOR rebuilds instances
 * from a parcel.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.BigInteger

open class ReferenceParserDecimal : SerbiaReferenceParser {
    final override val constraintName: String = "ValueRounding"
    lateinit var factor: BigDecimal
    final override fun validate() {
        super.validate()
        // validate throws when factor was never assigned, after the base checks have run.
        if (!::factor.isInitialized) {
            throw RuntimeException("Required response field factor of type ValueRounding is missing")
        }
    }

    override fun toString(): String {
        return "ValueRounding"
    }

    @Override
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Stored as two's-complement bytes plus a scale, so 12.50 goes in as unscaled 1250 with
        // scale 2 and is rebuilt exactly.
        dest.writeByteArray(factor.unscaledValue().toByteArray())
        dest.writeInt(factor.scale())
    }

    constructor(parcel: Parcel) : super(parcel) {
        factor = BigDecimal(BigInteger(parcel.createByteArray()), parcel.readInt())
    }

    constructor() : super()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferenceParserDecimal> =
            object : Parcelable.Creator<ReferenceParserDecimal> {
                override fun createFromParcel(parcel: Parcel): ReferenceParserDecimal {
                    return ReferenceParserDecimal(parcel)
                }

                override fun newArray(size: Int): Array<ReferenceParserDecimal?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
