/*
 * Defines two parceled response types: the outer class carries a LogicCompare, and the nested
 * Result carries a BigDecimal. Each writes the parent's fields first, then its own, and its parcel
 * constructor reads them back in that same order. validate adds a check that the field was set.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.BigInteger
import model.LogicCompare

open class SerbiaAccountParser : SerbiaReferenceParser {
    final override val typeName: String
        get() = "ValueBoundCompareKey"

    lateinit var logicCompare: LogicCompare

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        logicCompare = ParcelUtils.readTypedParcelable(parcel) as LogicCompare
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // The class name goes ahead of the object and must stay in this order to match
        // readTypedParcelable in the parcel constructor; an unset logicCompare throws here, since
        // a lateinit property read before assignment fails.
        parcel.writeString(logicCompare.javaClass.name)
        parcel.writeParcelable(logicCompare as Parcelable, 0)
    }

    final override fun validate() {
        super.validate()
        if (!this::logicCompare.isInitialized) {
            throw RuntimeException("Required response field logicCompare of type ValueBoundCompareKey is missing")
        }
    }

    override fun toString(): String {
        return "ValueBoundCompareKey"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SerbiaAccountParser> {
            override fun createFromParcel(parcel: Parcel): SerbiaAccountParser {
                return SerbiaAccountParser(parcel)
            }

            override fun newArray(size: Int): Array<SerbiaAccountParser?> {
                return arrayOfNulls(size)
            }
        }
    }

    open class Result : MontenegroReferenceParserTemplate.Result {
        final override val typeName: String
            get() = "ValueBoundNumber"

        lateinit var bound: BigDecimal

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
            // The byte array must be present, because a null one throws here. The bytes are the
            // two's-complement unscaled value and the next int is the scale.
            val bitInteger = BigInteger(parcel.createByteArray()!!)
            bound = BigDecimal(bitInteger, parcel.readInt())
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            // Stores the unscaled value and the scale separately: 12.34 becomes bytes 0x04 0xD2
            // (1234) and scale 2, and the parcel constructor rebuilds BigDecimal(1234, 2) = 12.34
            // exactly.
            parcel.writeByteArray(bound.unscaledValue().toByteArray())
            parcel.writeInt(bound.scale())
        }

        final override fun validate() {
            super.validate()
            if (!this::bound.isInitialized) {
                throw RuntimeException("Required response field value of type ValueBoundNumber is missing")
            }
        }

        override fun toString(): String {
            return "ValueBoundNumber"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SerbiaAccountParser.Result> {
                override fun createFromParcel(parcel: Parcel): SerbiaAccountParser.Result {
                    return Result(parcel)
                }

                override fun newArray(size: Int): Array<SerbiaAccountParser.Result?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
