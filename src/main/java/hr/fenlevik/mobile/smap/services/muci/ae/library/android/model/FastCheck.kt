/*
 * Carries a list of FastCheckData entries and a timestamp string, and moves them across an Android
 * Parcel. writeToParcel writes the entry count, then each entry's class name and parcel form, then
 * the timestamp. The parcel constructor reads them back in that order, using
 * readParcelableWithoutArg for each entry. checkValidity reports a required field that was never
 * set.
 */
package hr.fenlevik.mobile.smap.services.muci.ae.library.android.model

import android.os.Parcel
import android.os.Parcelable

import schema.SchemaParcelable
import schema.readParcelableWithoutArg

open class FastCheck() : SchemaParcelable {
  open val schemaTypeName: String = "FastCheck"
  lateinit var data: List<FastCheckData>
  lateinit var timestamp: String

  constructor(parcel: Parcel) : this() {
    val size = parcel.readInt()
    // A negative count leaves data uninitialized, and checkValidity then reports it as missing.
    // The writer uses data.size, which is never negative.
    if (size >= 0) {
      data = mutableListOf()
      // The cast holds because data was just set to a mutable list. A count of 0 leaves the list
      // empty.
      for (i in 0 until size) {
        (data as MutableList).add(parcel.readParcelableWithoutArg() as FastCheckData)
      }
    }
    timestamp = parcel.readString() ?: ""
  }

  constructor(data: List<FastCheckData>, timestamp: String) : this() {
    this.data = data
    this.timestamp = timestamp
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(data.size)
    data.forEach {
      val parcelable = it as Parcelable
      // Class name goes first so the reader can resolve the parcelable type
      parcel.writeString(parcelable.javaClass.name)
      parcel.writeParcelable(parcelable, 0)
    }
    parcel.writeString(timestamp)
  }

  override fun describeContents(): Int {
    return 0
  }

  open fun checkValidity() {
    if (!::data.isInitialized) {
      throw RuntimeException("Required response field data of type " +
          "FastCheck is missing")
    }
    if (!::timestamp.isInitialized) {
      throw RuntimeException("Required response field timestamp of type " +
          "FastCheck is missing")
    }
  }

  override fun toString() = SCHEMA_TYPE_NAME

  companion object {

    const val SCHEMA_TYPE_NAME = "FastCheck"

    @JvmField
    val CREATOR: Parcelable.Creator<FastCheck> = object : Parcelable.Creator<FastCheck> {
      override fun createFromParcel(parcel: Parcel) = FastCheck(parcel)
      override fun newArray(size: Int) = arrayOfNulls<FastCheck>(size)
    }

  }
}
