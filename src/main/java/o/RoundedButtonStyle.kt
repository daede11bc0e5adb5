package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/** A rounded button style */
open class RoundedButtonStyle :
    BaseStyle {

  public final override val label: String = "RoundedButtonStyle"

  @JvmField var flag: Boolean = true

  @JvmField var count: Int = 20

  constructor()

  /** Creates instances of this class from a `Parcel`. */
  companion object CREATOR : Parcelable.Creator<RoundedButtonStyle?> {
    override fun createFromParcel(parcel: Parcel) = RoundedButtonStyle(parcel)

    override fun newArray(size: Int) = arrayOfNulls<RoundedButtonStyle?>(size)
  }

  /** Flatten this class in to a {@link Parcel}. */
  override fun writeToParcel(parcel: Parcel, parcelableFlags: Int) {
    super.writeToParcel(parcel, parcelableFlags)
    // Pre-Q platforms lack writeBoolean, so the flag goes out as an int 1 or 0; readBooleanCompat
    // must read either form back.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) parcel.writeBoolean(flag) else
        parcel.writeInt(if (flag) 1 else 0)
    // count is written last; adding fields means appending after it on both sides.
    parcel.writeInt(count)
  }

  /** Instantiates a RoundedButtonStyle instance from a `Parcel`. */
  constructor(parcel: Parcel) : super(parcel) {
    // Subclass fields follow the base class fields, so super(parcel) must run first and this order
    // must mirror writeToParcel.
    flag = ParcelHelper.readBooleanCompat(parcel)
    count = parcel.readInt()
  }

  /** Verify that all required fields have been set. */
  final override fun validate() {
    super.validate()
  }

  override fun toString() = label
}
