/*
 * Parcelable subtype of BaseTopConstraintType whose parcel constructor and writeToParcel only
 * defer to the superclass, adding nothing of their own to the parcel.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class TopConstraintType : BaseTopConstraintType {
  /**
   * Not parceled, so an instance made from a parcel holds this default.
   */
  @JvmField var constraintType: String = "TopConstraintType"

  constructor() : super()
  constructor(parcel: Parcel) : super(parcel)

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<TopConstraintType> {
      override fun createFromParcel(parcel: Parcel) = TopConstraintType(parcel)
      override fun newArray(size: Int) = arrayOfNulls<TopConstraintType>(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
  }

  override fun toString(): String {
    return "TopConstraintType"
  }
}
