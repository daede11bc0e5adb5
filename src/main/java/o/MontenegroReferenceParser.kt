/*
 * Describes an action whose parcel content is only what its parent writes. It also holds a nested
 * parcelable Result that carries a single contact string. Each class has its own CREATOR, and each
 * CREATOR rebuilds objects through that class's Parcel constructor.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Class TrackDataAction.
 */
open class MontenegroReferenceParser : MontenegroAccountParserTemplate.Result {
  final override fun actionName(): String = "TrackDataAction"

  open class Result() : ParcelableContract {
    @JvmField val typeName: String = "UserContact"

    /**
     * The no-argument constructor leaves contact unset, so reading it before assignment throws.
     */
    lateinit var contact: String

    constructor(contact: String) : this() {
      this.contact = contact
    }

    constructor(parcel: Parcel) : this() {
      // A null string from the parcel becomes empty, so contact is always set after unparceling.
      this.contact = parcel.readString() ?: ""
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(contact)
    }

    /**
     * Returns the fixed type name, not the contact value.
     */
    override fun toString() = typeName

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Result> = object :
        Parcelable.Creator<Result> {

        override fun createFromParcel(parcel: Parcel) = Result(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Result>(size)
      }
    }
  }

  constructor() : super()

  constructor(parcel: Parcel) : super(parcel)

  /**
   * Adds nothing to the parent's parcel layout, so reading stays in step with the parent's Parcel
   * constructor.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
  }

  final override fun checkFields() {
    super.checkFields()
  }

  override fun toString() = actionName()

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<MontenegroReferenceParser> = object :
      Parcelable.Creator<MontenegroReferenceParser> {

      override fun createFromParcel(parcel: Parcel) =
        MontenegroReferenceParser(parcel)

      override fun newArray(size: Int) = arrayOfNulls<MontenegroReferenceParser>(size)
    }
  }
}
