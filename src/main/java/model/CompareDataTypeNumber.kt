/*
 * CompareDataType variant with no fields of its own; it differs from the base only in its label
 * and toString. Parceling and validation delegate to the base, which writes, reads and checks
 * nothing, so its parcel carries no data.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

/**
 * <h1>CompareDataTypeNumber: </h1> <p>Open class that represents a CompareDataTypeNumber</p>
 */
@Suppress("ParcelCreator")
public open class CompareDataTypeNumber : CompareDataType {
  final override val label: String = "CompareDataTypeNumber"

  internal constructor(parcel: Parcel) : super(parcel)

  internal constructor()

  override fun writeToParcel(dest: Parcel, flags: Int): Unit =
      super.writeToParcel(dest, flags)

  /**
   * Final, so subclasses cannot add checks here.
   */
  final override fun validate(): Unit = super.validate()

  override fun toString(): String = "CompareDataTypeNumber"

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<CompareDataTypeNumber> = object :
        Parcelable.Creator<CompareDataTypeNumber> {
      override fun createFromParcel(parcel: Parcel): CompareDataTypeNumber =
          CompareDataTypeNumber(parcel)

      override fun newArray(size: Int): Array<CompareDataTypeNumber?> = arrayOfNulls(size)
    }
  }
}
