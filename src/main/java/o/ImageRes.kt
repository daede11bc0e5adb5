/*
 * Details subtype that adds a required name. The name is parceled after the superclass fields, and
 * validate rejects an unset name.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ImageRes: Details {
  final override val type: String = "ImageRes"

  lateinit var name: String

  constructor(): super()

  constructor(parcel: Parcel): super(parcel) {
    // A null string in the parcel becomes an empty name, so validate still passes after
    // unparceling.
    this.name = parcel.readString() ?: ""
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    parcel.writeString(this.name)
  }

  final override fun validate() {
    super.validate()
    if (!this::name.isInitialized) throw RuntimeException("Required response field name of type ImageRes is missing")
  }

  override fun toString(): String = "ImageRes"

  companion object {
    @JvmField
    val CREATOR = object: Parcelable.Creator<ImageRes> {
      override fun createFromParcel(parcel: Parcel): ImageRes = ImageRes(parcel)
      override fun newArray(size: Int): Array<ImageRes?> = arrayOfNulls(size)
    }
  }
}
