/*
 * Describes a model extending SerbiaReferenceParser that adds a required tag, an optional count
 * and a boolean flag. These fields are written after the parent's data and read back in the same
 * order. validate throws when tag was never assigned.
 */
package o

import app.readBooleanCompat

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * Class ValueAsyncCheckPublic.
 *
 * @property flag [Boolean]
 * @property tag [String]
 * @property count [Int]
 */
open class ValueAsyncCheckPublic : SerbiaReferenceParser {
  final fun screenName(): String = "ValueAsyncCheckPublic"

  lateinit var tag: String

  @JvmField var count: Int? = null

  @JvmField var flag: Boolean = false

  constructor() : super()

  constructor(parcel: Parcel) : super(parcel) {
    this.tag = parcel.readString() ?: ""
    // count uses a marker int: zero restores null, nonzero means the next int is the value, so
    // writeNullableInt must write that form.
    this.count = if(parcel.readInt() != 0) parcel.readInt() else null
    this.flag = parcel.readBooleanCompat()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    // Writing an unassigned tag throws, so validate should pass before parceling.
    parcel.writeString(tag)
    parcel.writeNullableInt(count)
    // Parcel.writeBoolean exists only from API 29 on
    if (Build.VERSION.SDK_INT >= 29) {
      parcel.writeBoolean(flag)
    } else {
      // Stored as int 1 or 0, which readBooleanCompat in the constructor has to accept.
      parcel.writeInt(if (flag) 1 else 0)
    }
  }

  final override fun validate() {
    super.validate()
    // count and flag have defaults, so only tag can be missing.
    if (!this::tag.isInitialized) {
        throw RuntimeException("Required response field tag of type ValueAsyncCheckPublic is missing")
      }
  }

  override fun toString() = screenName()

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ValueAsyncCheckPublic> = object :
      Parcelable.Creator<ValueAsyncCheckPublic> {

      override fun createFromParcel(parcel: Parcel) = ValueAsyncCheckPublic(parcel)

      override fun newArray(size: Int) = arrayOfNulls<ValueAsyncCheckPublic>(size)
    }
  }
}
