/*
 * Parcelable chart data holding a required value and start color, an optional note and two
 * optional items. The parcel constructor reads fields in the same order that writeToParcel writes
 * them, after the superclass's share. validate reports a missing value or startColor by throwing
 * RuntimeException.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

open class ChartPipeData : BaseChartPipeData {
  /**
   * Delegates.notNull makes reading value before it is set throw IllegalStateException, which
   * validate relies on to detect a missing value.
   */
  @JvmField val valueDelegate: ReadWriteProperty<Any?, Double> = Delegates.notNull()
  open var value: Double by valueDelegate
  @JvmField var typeTag: String = "ChartPipeData"
  lateinit var startColor: String
  @JvmField var note: String? = null
  @JvmField var primaryItem: ChartPipeItem? = null
  @JvmField var secondaryItem: ChartPipeItem? = null

  constructor() : super()
  constructor(parcel: Parcel) : super(parcel) {
    this.value = parcel.readDouble()
    this.startColor = parcel.readString() ?: ""
    // An int flag precedes the note, 1 when present and 0 when null, matching what writeToParcel
    // emits.
    this.note = if (parcel.readInt() != 0) parcel.readString() else null
    // An int flag also precedes each item; zero means the item is null.
    this.primaryItem = (if (parcel.readInt() != 0) ParcelUtil.readTyped(parcel) else null) as ChartPipeItem?
    this.secondaryItem = (if (parcel.readInt() != 0) ParcelUtil.readTyped(parcel) else null) as ChartPipeItem?
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<ChartPipeData> {
      override fun createFromParcel(parcel: Parcel) = ChartPipeData(parcel)
      override fun newArray(size: Int) = arrayOfNulls<ChartPipeData>(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    parcel.writeDouble(this.value)
    parcel.writeString(this.startColor)
    this.note?.let { note ->
      parcel.writeInt(1)
      parcel.writeString(note)
    } ?: parcel.writeInt(0)
    ParcelUtil.writeNullableTyped(parcel, this.primaryItem as Parcelable?)
    ParcelUtil.writeNullableTyped(parcel, this.secondaryItem as Parcelable?)
  }

  final override fun validate() {
    super.validate()
    try {
      // Only the read matters here, since it triggers the notNull check; the result is discarded.
      this.value
    } catch (e: IllegalStateException) {
      throw RuntimeException("Required response field value of type ChartPipeData is missing")
    }
    if (!this::startColor.isInitialized) {
      throw RuntimeException("Required response field startColor of type ChartPipeData is missing")
    }
  }

  override fun toString(): String {
    return "ChartPipeData"
  }
}
