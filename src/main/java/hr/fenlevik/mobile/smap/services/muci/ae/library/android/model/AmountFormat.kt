/*
 * Holds the settings for showing an amount: digits after the decimal separator, digit group size,
 * group and decimal symbols, and optional prefix and suffix text. It moves these across an Android
 * Parcel. The parcel constructor reads the fields in the same order writeToParcel writes them,
 * with an int flag of 1 or 0 ahead of each nullable string. checkValidity checks that the two
 * required symbols were set, and CREATOR lets Parcel rebuild instances.
 */
package hr.fenlevik.mobile.smap.services.muci.ae.library.android.model

import o.*
import android.os.Parcel
import android.os.Parcelable

import schema.SchemaParcelable

open class AmountFormat() : SchemaParcelable {
  open val schemaTypeName: String = "AmountFormat"
  /**
   * Number of digits after decimal separator
   */
  var dec: Int = 2
  /**
   * Size of digits group to separate thousands and more
   */
  var grpSize: Int = 3
  lateinit var grpSym: String
  lateinit var decSym: String
  var prefix: String? = null
  var suffix: String? = null

  constructor(parcel: Parcel) : this() {
    dec = parcel.readInt()
    grpSize = parcel.readInt()
    // A null string from the parcel becomes an empty string. After this constructor both required
    // symbols are therefore always initialized, and checkValidity passes.
    grpSym = parcel.readString() ?: ""
    decSym = parcel.readString() ?: ""
    // The presence flag is read first. With flag 0 no string was written, so the next read is the
    // suffix flag.
    prefix = if (parcel.readInt() != 0) parcel.readString() else null
    suffix = if (parcel.readInt() != 0) parcel.readString() else null
  }

  constructor(dec: Int, grpSize: Int, grpSym: String, decSym: String, prefix: String? = null,
      suffix: String? = null) : this() {
    this.dec = dec
    this.grpSize = grpSize
    this.grpSym = grpSym
    this.decSym = decSym
    this.prefix = prefix
    this.suffix = suffix
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(dec)
    parcel.writeInt(grpSize)
    parcel.writeString(grpSym)
    parcel.writeString(decSym)
    if (prefix != null) {
      parcel.writeInt(1)
      parcel.writeString(prefix)
    } else {
      parcel.writeInt(0)
    }
    if (suffix != null) {
      parcel.writeInt(1)
      parcel.writeString(suffix)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  open fun checkValidity() {
    if (!::grpSym.isInitialized) {
      throw RuntimeException("Required response field grpSym of type " +
          "AmountFormat is missing")
    }
    if (!::decSym.isInitialized) {
      throw RuntimeException("Required response field decSym of type " +
          "AmountFormat is missing")
    }
  }

  /**
   * Returns only the type name, not any field values.
   */
  override fun toString() = SCHEMA_TYPE_NAME

  companion object {

    const val SCHEMA_TYPE_NAME = "AmountFormat"

    @JvmField
    val CREATOR: Parcelable.Creator<AmountFormat> = object : Parcelable.Creator<AmountFormat> {
      override fun createFromParcel(parcel: Parcel) = AmountFormat(parcel)
      override fun newArray(size: Int) = arrayOfNulls<AmountFormat>(size)
    }

  }
}
