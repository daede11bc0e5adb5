/*
 * Describes an action model extending PortraitScale that adds an optional storage string and an
 * optional LineHeight. Both are written after the parent's data and read back in the same order.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Class ActionShare.
 *
 * @property lineHeight [LineHeight]
 * @property storage [String]
 */
open class MrtdSpecification : PortraitScale {
  final override fun actionType(): String = "ActionShare"

  @JvmField var storage: String? = null

  @JvmField var lineHeight: LineHeight? = null

  constructor() : super()

  constructor(parcel: Parcel) : super(parcel) {
    // Each optional field is preceded by an int marker: nonzero means a value follows, zero means
    // null and nothing more is read.
    this.storage = if(parcel.readInt() != 0) parcel.readString() else null
    this.lineHeight = if(parcel.readInt() != 0) parcel.readNamedParcelable<LineHeight>() else null
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    val storage = storage
    // The local copy lets the nullable field be smart-cast for the null check.
    if(storage != null) {
      parcel.writeInt(1)
      parcel.writeString(storage)
    } else {
      parcel.writeInt(0)
    }
    // The constructor reads an int marker and then a named parcelable, so writeNullableParcelable
    // has to produce that layout.
    parcel.writeNullableParcelable(lineHeight as Parcelable?)
  }

  final override fun validate() {
    super.validate()
  }

  override fun toString() = actionType()

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<MrtdSpecification> = object :
      Parcelable.Creator<MrtdSpecification> {

      override fun createFromParcel(parcel: Parcel) =
        MrtdSpecification(parcel)

      override fun newArray(size: Int) =
        arrayOfNulls<MrtdSpecification>(size)
    }
  }
}
