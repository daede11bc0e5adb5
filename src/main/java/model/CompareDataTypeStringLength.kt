/*
 * CompareDataType variant with no fields of its own; it differs from the base only in its label
 * and toString. Writing, reading and validate all delegate to the base, which does nothing, so an
 * instance round-trips through a parcel without data.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

/**
 * <h1>CompareDataTypeStringLength: </h1> <p>Open class that represents a CompareDataTypeStringLength</p>
 */
@Suppress("ParcelCreator")
public open class CompareDataTypeStringLength : CompareDataType {
  final override val label: String = "CompareDataTypeStringLength"

  /**
   * Consumes no parcel data, since the base constructor ignores the parcel.
   */
  internal constructor(parcel: Parcel) : super(parcel)

  internal constructor()

  override fun writeToParcel(dest: Parcel, flags: Int): Unit =
      super.writeToParcel(dest, flags)

  final override fun validate(): Unit = super.validate()

  override fun toString(): String = "CompareDataTypeStringLength"

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<CompareDataTypeStringLength> = object :
        Parcelable.Creator<CompareDataTypeStringLength> {
      override fun createFromParcel(parcel: Parcel): CompareDataTypeStringLength = CompareDataTypeStringLength(parcel)

      override fun newArray(size: Int): Array<CompareDataTypeStringLength?> = arrayOfNulls(size)
    }
  }
}
