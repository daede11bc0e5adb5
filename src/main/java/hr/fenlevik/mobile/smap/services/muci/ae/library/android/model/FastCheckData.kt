/*
 * Describes one balance line: a label, a BigDecimal amount and the AmountFormat used to show it.
 * It moves these across an Android Parcel. The balance travels as its unscaled value in
 * two's-complement bytes followed by its scale. The format is nested with its class name ahead of
 * it, in the same way FastCheck nests these entries. checkValidity reports any of the three fields
 * left unset.
 */
package hr.fenlevik.mobile.smap.services.muci.ae.library.android.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.math.BigInteger

import schema.SchemaParcelable
import schema.readParcelableWithoutArg

open class FastCheckData() : SchemaParcelable {
  open val schemaTypeName: String = "FastCheckData"
  lateinit var label: String
  lateinit var balance: BigDecimal
  lateinit var format: AmountFormat

  constructor(parcel: Parcel) : this() {
    label = parcel.readString() ?: ""
    // Kotlin evaluates arguments left to right, so the byte array is read before the scale,
    // matching the write order. For example, 12.50 arrives as bytes 0x04 0xE2, meaning unscaled
    // 1250, with scale 2.
    balance = BigDecimal(BigInteger(parcel.createByteArray()), parcel.readInt())
    format = parcel.readParcelableWithoutArg() as AmountFormat
  }

  constructor(label: String, balance: BigDecimal, format: AmountFormat): this() {
    this.label = label
    this.balance = balance
    this.format = format
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(label)
    // Writing the unscaled value and scale separately keeps the exact digits and trailing zeros.
    parcel.writeByteArray(balance.unscaledValue().toByteArray())
    parcel.writeInt(balance.scale())
    // Class name goes first so the reader can resolve the parcelable type
    parcel.writeString(format.javaClass.name)
    parcel.writeParcelable(format, 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  open fun checkValidity() {
    if (!::label.isInitialized) {
      throw RuntimeException("Required response field label of type " +
          "FastCheckData is missing")
    }
    if (!::balance.isInitialized) {
      throw RuntimeException("Required response field balance of type " +
          "FastCheckData is missing")
    }
    if (!::format.isInitialized) {
      throw RuntimeException("Required response field format of type " +
          "FastCheckData is missing")
    }
  }

  override fun toString() = SCHEMA_TYPE_NAME

  companion object {

    const val SCHEMA_TYPE_NAME = "FastCheckData"

    @JvmField
    val CREATOR: Parcelable.Creator<FastCheckData> = object : Parcelable.Creator<FastCheckData> {
      override fun createFromParcel(parcel: Parcel) = FastCheckData(parcel)
      override fun newArray(size: Int) = arrayOfNulls<FastCheckData>(size)
    }

  }
}
