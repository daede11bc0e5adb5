/*
 * RequestAction subtype that adds no state of its own. Parceling and onPrepare both defer wholly
 * to the parent, so instances round-trip only the parent's fields.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

/**
 * <h1>ActionSilentPublic: </h1> <p>Open class that represents a ActionSilentPublic</p>
 */
@Suppress("ParcelCreator")
public open class ActionSilentPublic : RequestAction {

  /**
   * Returns fixed text through a function rather than an overridden property.
   */
  final fun label(): String = labelText

  private val labelText = "ActionSilentPublic"

  internal constructor()

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
  }

  /**
   * Reads nothing beyond what the parent constructor consumes, matching writeToParcel.
   */
  internal constructor(parcel: Parcel) : super(parcel)

  /**
   * Final, so subclasses cannot change preparation.
   */
  final override fun onPrepare() {
    super.onPrepare()
  }

  override fun toString(): String = "ActionSilentPublic"

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<ActionSilentPublic> = object :
        Parcelable.Creator<ActionSilentPublic> {
      public override fun createFromParcel(parcel: Parcel): ActionSilentPublic =
          ActionSilentPublic(parcel)

      public override fun newArray(size: Int): Array<ActionSilentPublic?> = arrayOfNulls(size)
    }
  }
}
