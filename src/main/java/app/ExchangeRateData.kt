/*
 * Holds an exchange rate's multiplier with its labels and an optional amount format, and writes it
 * to and reads it from an Android Parcel. The Parcel constructor reads label, secondaryLabel,
 * multiplier and amountFormat in the order that writeToParcel writes them. typeName is not written
 * and comes back at its default.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

import hr.fenlevik.mobile.smap.services.muci.ae.library.android.model.AmountFormat

import kotlin.properties.Delegates

open class ExchangeRateData() : ParcelableData {

    var typeName: String = "ExchangeRateData"

    /**
     * Reading it before it is set throws IllegalStateException, so it must be assigned before
     * writeToParcel.
     */
    var multiplier: Double by Delegates.notNull()

    /**
     * Required: it is written with no presence flag, so it must be set before writeToParcel.
     */
    lateinit var label: LabelData

    var secondaryLabel: LabelData? = null

    var amountFormat: AmountFormat? = null

    constructor(parcel: Parcel) : this() {
        label = ParcelHelper.readTyped(parcel) as LabelData
        // Nullable values are preceded by a presence flag.
        secondaryLabel = if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) as LabelData? else null
        multiplier = parcel.readDouble()
        amountFormat = if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) as AmountFormat? else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The class name is written first so the value can be read back with its own class loader.
        parcel.writeString(label.javaClass.name)
        parcel.writeParcelable(label, 0)
        ParcelHelper.writeNullableTyped(parcel, secondaryLabel)
        parcel.writeDouble(multiplier)
        ParcelHelper.writeNullableTyped(parcel, amountFormat)
    }

    override fun toString(): kotlin.String = "ExchangeRateData"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeRateData> = object : Parcelable.Creator<ExchangeRateData> {
            override fun createFromParcel(parcel: Parcel): ExchangeRateData = ExchangeRateData(parcel)

            override fun newArray(size: Int): Array<ExchangeRateData?> = arrayOfNulls(size)
        }
    }
}
