/*
 * A parcelable pairing a code string with an exact BigDecimal amount, read back in the order
 * written.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Class TransactionSplit.
 *
 * @property amount [BigDecimal]
 * @property code [String]
 */
open class TransactionSplit() : ParcelableContract {
  @JvmField var label: String = "TransactionSplit"

  lateinit var code: String

  lateinit var amount: BigDecimal

  constructor(parcel: Parcel) : this() {
    // A null code string from the parcel becomes empty rather than leaving the field unset.
    this.code = parcel.readString() ?: ""
    // The amount is rebuilt exactly from its unscaled value and scale. For example, 12.50 has
    // unscaled value 1250 and scale 2, so it travels as the bytes of 1250 followed by int 2.
    this.amount =
      BigDecimal(BigInteger(parcel.createByteArray()), parcel.readInt())
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(code)
    // Two's-complement bytes of the unscaled value, which BigInteger's byte-array constructor
    // reverses.
    parcel.writeByteArray(amount.unscaledValue().toByteArray())
    parcel.writeInt(amount.scale())
  }

  override fun toString() = "TransactionSplit"

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TransactionSplit> = object :
      Parcelable.Creator<TransactionSplit> {

      override fun createFromParcel(parcel: Parcel) = TransactionSplit(parcel)

      override fun newArray(size: Int) = arrayOfNulls<TransactionSplit>(size)
    }
  }
}
