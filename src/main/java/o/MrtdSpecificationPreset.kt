/*
 * Describes an action model extending RequestAction that adds no fields. Its parcel contents and
 * reconstruction come entirely from the parent.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Class ActionSilent.
 */
open class MrtdSpecificationPreset : RequestAction {
  final fun label(): String = "ActionSilent"

  constructor() : super()

  constructor(parcel: Parcel) : super(parcel)

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
  }

  /**
   * Runs the parent's onPrepare and adds no checks of its own.
   */
  final fun verifyFields() {
    super.onPrepare()
  }

  override fun toString() = label()

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<MrtdSpecificationPreset> = object :
      Parcelable.Creator<MrtdSpecificationPreset> {

      override fun createFromParcel(parcel: Parcel) = MrtdSpecificationPreset(parcel)

      override fun newArray(size: Int) = arrayOfNulls<MrtdSpecificationPreset>(size)
    }
  }
}
