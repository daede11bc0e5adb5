/*
 * Parcelable response model holding a trigger key, a currency, a validity flag, a list of rates
 * and optional extra data. writeToParcel and the Parcel constructor use the same field order, so
 * changing either one means changing both. validate then checks that the three lateinit fields
 * were actually set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ExchangeRateResponse : BaseComponent {
    private val type: String = "AEExchangeRate"

    constructor() : super()

    lateinit var triggerKey: String

    lateinit var currency: EngineOptions

    var valid: Boolean = true
        get() = field
        set(value) {
            field = value
        }

    lateinit var rates: List<ExchangeRate>

    var extra: ExchangeMeta? = null
        get() = field
        set(value) {
            field = value
        }

    final override val typeName: String
        get() = type

    override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        parcel.writeString(triggerKey)
        ParcelUtils.writeParcelable(parcel, currency)
        ParcelUtils.writeBoolean(parcel, valid)
        // The count goes before the entries so the reader knows how many to read; for example, two
        // rates write 2 and then two parcelables.
        parcel.writeInt(rates.size)
        for (rate in rates) {
            ParcelUtils.writeParcelable(parcel, rate)
        }
        ParcelUtils.writeNullableParcelable(parcel, extra)
    }

    constructor(parcel: Parcel) : super(parcel) {
        // A null string becomes empty, so triggerKey is always initialized after reading and
        // passes validate.
        triggerKey = parcel.readString() ?: ""
        currency = ParcelUtils.readParcelable(parcel) as EngineOptions
        valid = ParcelUtils.readBoolean(parcel)
        // A negative count leaves the rates unset.
        val count = parcel.readInt()
        if (count >= 0) {
            // The list is built as an ArrayList so that the cast to MutableList below can add to
            // it.
            rates = ArrayList<ExchangeRate>()
            for (i in 0 until count) {
                (rates as MutableList<ExchangeRate>).add(ParcelUtils.readParcelable(parcel) as ExchangeRate)
            }
        }
        // A zero int marks that there is no extra; any other value means an ExchangeMeta follows.
        extra =
            if (parcel.readInt() != 0) ParcelUtils.readParcelable(parcel) as ExchangeMeta else null
    }

    final override fun validate() {
        super.validate()
        // Each check throws a RuntimeException naming the missing field; a parcel with a negative
        // rate count reaches the rates check with rates unset.
        if (!::triggerKey.isInitialized) {
            throw RuntimeException("Required response field triggerKey of type AEExchangeRate is missing")
        }
        if (!::currency.isInitialized) {
            throw RuntimeException("Required response field currency of type AEExchangeRate is missing")
        }
        if (!::rates.isInitialized) {
            throw RuntimeException("Required response field rates of type AEExchangeRate is missing")
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeRateResponse> =
            object : Parcelable.Creator<ExchangeRateResponse> {
                override fun newArray(i: Int): Array<ExchangeRateResponse?>? {
                    return arrayOfNulls(i)
                }

                override fun createFromParcel(parcel: Parcel): ExchangeRateResponse {
                    return ExchangeRateResponse(parcel)
                }
            }
    }

    override fun toString(): String {
        return type
    }
}
