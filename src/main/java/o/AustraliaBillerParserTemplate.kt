/*
 * Defines two parcelable action types built on BaseAction: the outer one holds a group key and one
 * scan-data object, and the nested Result holds a list of ActionValue items. Each class writes its
 * own fields after the superclass state and reads them back in the same order in its parcel
 * constructor. Nested objects are read back through ParcelHelper.readTypedParcelable. onPrepare
 * rejects any instance whose required lateinit fields were never set.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

open class AustraliaBillerParserTemplate : BaseAction {
  final val read: String = "ActionSegmentedScan"

  open lateinit var groupKey: String

  open lateinit var scanData: MacedoniaAccountParserTemplate

  constructor() : super()

  constructor(parcel: Parcel) : super(parcel) {
    // A null string from the parcel becomes "", so groupKey is always set after reading and
    // onPrepare's check on it passes.
    groupKey = parcel.readString() ?: ""
    scanData = ParcelHelper.readTypedParcelable(parcel)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    parcel.writeString(groupKey)
    // The class name goes first so the reader can restore the concrete type
    val parcelable = scanData as Parcelable
    parcel.writeString(parcelable.javaClass.name)
    parcel.writeParcelable(parcelable, 0)
  }

  final override fun onPrepare() {
    super.onPrepare()
    // Only instances made with the no-argument constructor can fail here, because the parcel
    // constructor assigns both fields.
    if (!::groupKey.isInitialized) {
      throw RuntimeException("Required response field groupKey of type ActionSegmentedScan is missing")
    }
    if (!::scanData.isInitialized) {
      throw RuntimeException("Required response field scanData of type ActionSegmentedScan is missing")
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AustraliaBillerParserTemplate> = object : Parcelable.Creator<AustraliaBillerParserTemplate> {
      override fun createFromParcel(parcel: Parcel): AustraliaBillerParserTemplate = AustraliaBillerParserTemplate(parcel)

      override fun newArray(size: Int): Array<AustraliaBillerParserTemplate?> = arrayOfNulls(size)
    }
  }

  override fun toString(): String = "ActionSegmentedScan"

  open class Result : BaseAction {
    final val read: String = "ActionSetValuesGlobal"

    open lateinit var data: List<ActionValue>

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
      // Reading must mirror writeToParcel: the count first, then a class name and an object per
      // item, so two values written give a size of 2 followed by two name and object pairs.
      val data_size = parcel.readInt()
      // A negative size leaves the list unset
      if (data_size >= 0) {
        data = ArrayList<ActionValue>()
        for (i in 0 until data_size) {
          (data as MutableList<ActionValue>).add(ParcelHelper.readTypedParcelable(parcel))
        }
      }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      super.writeToParcel(parcel, flags)
      // The count written here is never negative, so a list written by this method is always
      // restored, and a size of 0 gives an empty list.
      parcel.writeInt(data.size)
      for (terminal in data) {
        val parcelable = terminal as Parcelable
        parcel.writeString(parcelable.javaClass.name)
        parcel.writeParcelable(parcelable, 0)
      }
    }

    final override fun onPrepare() {
      super.onPrepare()
      // A Result read from a parcel with a negative count fails here, just like one that was never
      // given data.
      if (!::data.isInitialized) {
        throw RuntimeException("Required response field data of type ActionSetValuesGlobal is missing")
      }
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
        override fun createFromParcel(parcel: Parcel): Result = Result(parcel)

        override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
      }
    }

    override fun toString(): String = "ActionSetValuesGlobal"
  }
}
