package o

import android.os.Parcel
import android.os.Parcelable

/* Elements in structs are read in the same order as they are written */
open class AEScreenPanel : BaseScreen {

  @JvmField var left: BaseComponent? = null

  @JvmField var right: BaseComponent? = null

  public override val label: String = "AEScreenPanel"

  constructor()

  /**
   * Base screen fields are read first; left and right each follow as a presence int then the
   * value.
   */
  constructor(parcel: Parcel) : super(parcel) {
    left = if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null
    right = if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null
  }

  /** Flatten this class in to a {@link Parcel}. */
  override fun writeToParcel(parcel: Parcel, parcelableFlags: Int) {
    super.writeToParcel(parcel, parcelableFlags)
    // Written after the base fields and in left, right order, which subclasses rely on when they
    // append their own fields.
    ParcelHelper.writeOptionalParcelable(parcel, left)
    ParcelHelper.writeOptionalParcelable(parcel, right)
  }

  /** Verify that all required fields have been set. */
  override fun validateFields() {
    super.validateFields()
  }

  override fun toString() = "AEScreenPanel"

  /** Creates instances of this class from a `Parcel`. */
  companion object CREATOR : Parcelable.Creator<AEScreenPanel?> {
    override fun createFromParcel(parcel: Parcel) = AEScreenPanel(parcel)

    override fun newArray(size: Int) = arrayOfNulls<AEScreenPanel?>(size)
  }
}
