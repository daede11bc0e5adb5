/*
 * CompareDataType variant that carries one required text string. Because the base writes nothing,
 * text is the only value in the parcel. validate throws if text was never assigned.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

/**
 * <h1>CompareDataTypeDate: </h1> <p>Open class that represents a CompareDataTypeDate</p>
 */
@Suppress("ParcelCreator")
public open class CompareDataTypeDate : CompareDataType {
  final override val label: String = "CompareDataTypeDate"

  public lateinit var text: String

  internal constructor(parcel: Parcel) : super(parcel) {
    // A null read becomes empty text, so a parceled instance always passes validate.
    text = parcel.readString() ?: ""
  }

  internal constructor()

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    // Throws if text is unassigned, so no-argument instances need text set first.
    dest.writeString(text)
  }

  final override fun validate() {
    super.validate()
    if (!::text.isInitialized) {
      throw RuntimeException("Required response field format of type CompareDataTypeDate is missing")
    }
  }

  override fun toString(): String = "CompareDataTypeDate"

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<CompareDataTypeDate> = object :
        Parcelable.Creator<CompareDataTypeDate> {
      override fun createFromParcel(parcel: Parcel): CompareDataTypeDate =
          CompareDataTypeDate(parcel)

      override fun newArray(size: Int): Array<CompareDataTypeDate?> = arrayOfNulls(size)
    }
  }
}
