/*
 * Parcelable AEGroup subtype that adds one integer, code, after the parent's fields. writeToParcel
 * and the parcel constructor each call the parent first, so the int sits at the same position when
 * written and when read.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

/**
 * <h1>AEGroupHorizontal: </h1> <p>Open class that represents a AEGroupHorizontal</p>
 */
@Suppress("ParcelCreator")
public open class AEGroupHorizontal : AEGroup {
  final override val label: String = "AEGroupHorizontal"

  /**
   * Starts at 2 unless a parcel read replaces it.
   */
  public var code: Int = 2

  internal constructor()

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    dest.writeInt(code)
  }

  internal constructor(parcel: Parcel) : super(parcel) {
    // Must stay after the parent read, mirroring the write order.
    code = parcel.readInt()
  }

  final override fun validate() {
    super.validate()
  }

  override fun toString(): String = "AEGroupHorizontal"

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<AEGroupHorizontal> = object :
        Parcelable.Creator<AEGroupHorizontal> {
      override fun createFromParcel(parcel: Parcel): AEGroupHorizontal = AEGroupHorizontal(parcel)

      override fun newArray(size: Int): Array<AEGroupHorizontal?> = arrayOfNulls(size)
    }
  }
}
