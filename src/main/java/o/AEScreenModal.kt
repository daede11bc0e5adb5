package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/** A modal screen */
open class AEScreenModal :
    BaseScreen {

  public override val label: String = "AEScreenModal"

  @JvmField var primary: ContentElement? = null

  @JvmField var secondary: ActionAbstract? = null

  @JvmField var flag: Boolean = false

  /** Verify that all required fields have been set. */
  override fun validateFields() {
    super.validateFields()
  }

  constructor()

  /** Creates instances of this class from a `Parcel`. */
  companion object CREATOR : Parcelable.Creator<AEScreenModal?> {
    override fun createFromParcel(parcel: Parcel) = AEScreenModal(parcel)

    override fun newArray(size: Int) = arrayOfNulls<AEScreenModal?>(size)
  }

  /** Instantiates a AEScreenModal instance from a `Parcel`. */
  constructor(parcel: Parcel) : super(parcel) {
    // Each optional field is a presence int followed by the value only when non-zero.
    primary = if(parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null
    secondary = if(parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null
    // Read with the compat helper because the writer uses writeBoolean on Q and newer and an int
    // on older platforms.
    flag = ParcelHelper.readBooleanCompat(parcel)
  }

  override fun toString() = "AEScreenModal"

  /** Flatten this class in to a {@link Parcel}. */
  override fun writeToParcel(parcel: Parcel, parcelableFlags: Int) {
    super.writeToParcel(parcel, parcelableFlags)
    ParcelHelper.writeOptionalParcelable(parcel, primary)
    ParcelHelper.writeOptionalParcelable(parcel, secondary)
    // The boolean must stay the last field so the compat read lines up after primary and
    // secondary.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) parcel.writeBoolean(flag) else
        parcel.writeInt(if (flag) 1 else 0)
  }
}
