/*
 * Parcelable AEGroup subtype carrying an optional integer score, written and read after the
 * parent's data.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

/**
 * <h1>AEGroupVertical: </h1> <p>Open class that represents a AEGroupVertical</p>
 */
@Suppress("ParcelCreator")
public open class AEGroupVertical : AEGroup {
  override val label: String = "AEGroupVertical"

  public var score: Int? = null

  internal constructor()

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    // The parcel constructor reads a flag int followed by the value only when the flag is
    // non-zero, so this write must produce that same layout.
    ParcelHelper.writeNullableInt(dest, score)
  }

  internal constructor(parcel: Parcel) : super(parcel) {
    // A zero flag gives null with no value consumed; for example, flag 1 then 7 gives score 7.
    score = if (parcel.readInt() != 0) parcel.readInt() else null
  }

  public override fun validate() {
    super.validate()
  }

  override fun toString(): String = "AEGroupVertical"

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<AEGroupVertical> = object :
        Parcelable.Creator<AEGroupVertical> {
      public override fun createFromParcel(parcel: Parcel): AEGroupVertical = AEGroupVertical(parcel)

      public override fun newArray(size: Int): Array<AEGroupVertical?> = arrayOfNulls(size)
    }
  }
}
