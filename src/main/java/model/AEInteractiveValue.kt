/*
 * AEInteractive subtype with an optional extra string stored after the parent's fields. It writes
 * a 1 or 0 flag before extra, and the parcel constructor reads that flag to decide whether a
 * string follows.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

/**
 * <h1>AEInteractiveValue: </h1> <p>Open class that represents a AEInteractiveValue</p>
 */
@Suppress("ParcelCreator")
public open class AEInteractiveValue : AEInteractive {
  override val label: String = "AEInteractiveValue"

  public var extra: String? = null

  internal constructor()

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    // The local copy lets the null check smart-cast the mutable property.
    val extra = extra
    if (extra != null) {
      dest.writeInt(1)
      dest.writeString(extra)
    }
    else {
      dest.writeInt(0)
    }
  }

  internal constructor(parcel: Parcel) : super(parcel) {
    // A zero flag leaves extra null without consuming a string.
    extra = if (parcel.readInt() != 0) parcel.readString() else null
  }

  override fun validate() {
    super.validate()
  }

  override fun toString(): String = "AEInteractiveValue"

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<AEInteractiveValue> = object :
        Parcelable.Creator<AEInteractiveValue> {
      public override fun createFromParcel(parcel: Parcel): AEInteractiveValue =
          AEInteractiveValue(parcel)

      public override fun newArray(size: Int): Array<AEInteractiveValue?> = arrayOfNulls(size)
    }
  }
}
