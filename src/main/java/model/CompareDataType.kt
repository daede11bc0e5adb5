/*
 * Base parcelable type for the CompareDataType variants. It writes and reads nothing itself, and
 * its validate does nothing, so subclasses add their fields and checks on top of an empty layout.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

/**
 * <h1>CompareDataType: </h1> <p>Open class that represents a CompareDataType</p>
 */
@Suppress("ParcelCreator")
public open class CompareDataType : ParcelableModel {
  open val label: String = "CompareDataType"

  /**
   * Ignores the parcel and delegates to the no-argument constructor, consuming no data.
   */
  internal constructor(parcel: Parcel) : this()

  internal constructor()

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    
  }

  open fun validate() {
    
  }

  override fun toString(): String = "CompareDataType"

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<CompareDataType> = object :
        Parcelable.Creator<CompareDataType> {
      public override fun createFromParcel(parcel: Parcel): CompareDataType =
          CompareDataType(parcel)

      public override fun newArray(size: Int): Array<CompareDataType?> =
          arrayOfNulls(size)
    }
  }
}
