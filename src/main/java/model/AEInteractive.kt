/*
 * Parcelable PresenterModel subtype holding an optional InteractivePayload and a required note
 * string. Both are written after the parent's fields and read back in the same order. validate
 * rejects an instance whose note was never assigned, which can only happen with the no-argument
 * constructor, because the parcel constructor always assigns it.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

/**
 * <h1>AEInteractive: </h1> <p>Open class that represents a AEInteractive</p>
 */
@Suppress("ParcelCreator")
public open class AEInteractive : PresenterModel {
  open val label: String = "AEInteractive"

  public var payload: InteractivePayload? = null

  public lateinit var note: String

  internal constructor(parcel: Parcel) : super(parcel) {
    // A non-zero flag marks a present payload
    payload =
        if (parcel.readInt() != 0)
            ParcelHelper.readParcelable(parcel) as InteractivePayload?
        else null
    // A null string from the parcel becomes empty text, so note is always set here.
    note = parcel.readString() ?: ""
  }

  internal constructor()

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    ParcelHelper.writeParcelable(dest, payload)
    // Accessing an unassigned lateinit note throws, so note must be set before writing.
    dest.writeString(note)
  }

  override fun validate() {
    super.validate()
    if (!::note.isInitialized) {
      throw RuntimeException("Required response field key of type AEInteractive is missing")
    }
  }

  override fun toString(): String = "AEInteractive"

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<AEInteractive> = object :
        Parcelable.Creator<AEInteractive> {
      override fun createFromParcel(parcel: Parcel): AEInteractive =
          AEInteractive(parcel)

      override fun newArray(size: Int): Array<AEInteractive?> = arrayOfNulls(size)
    }
  }
}
