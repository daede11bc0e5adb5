/*
 * Adds one optional string to ActionLocationSelectorDialog's parcelable state, written after the
 * superclass fields and read back in the same order.
 */
package o

import android.os.Parcel
import android.os.Parcelable

public class UserMetadataSerializeableKeysMapLambda0 : ActionLocationSelectorDialog {
  @JvmField
  public var stringValue: String? = null

  public constructor() : super()

  public constructor(parcel: Parcel) : super(parcel) {
    // A leading int flag marks presence: 0 means null and any other value means a string follows,
    // matching the 1 or 0 that writeToParcel writes.
    stringValue = if (parcel.readInt() != 0) {
      parcel.readString()
    } else {
        null
      }
  }

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    // Copying the field to a local means the null check and the write see the same value.
    val value = stringValue
    if (value != null) {
      parcel.writeInt(1)
      parcel.writeString(value)
    } else {
      parcel.writeInt(0)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<UserMetadataSerializeableKeysMapLambda0> =
        object : Parcelable.Creator<UserMetadataSerializeableKeysMapLambda0> {
      override fun createFromParcel(source: Parcel): UserMetadataSerializeableKeysMapLambda0 =
      UserMetadataSerializeableKeysMapLambda0(source)

      override fun newArray(size: Int): Array<UserMetadataSerializeableKeysMapLambda0?> =
      arrayOfNulls(size)
    }
  }
}
