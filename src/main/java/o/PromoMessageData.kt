package o

import android.os.Parcel
import android.os.Parcelable

/* Elements in structs are read in the same order as they are written */
open class PromoMessageData() : Parcelable {

  @JvmField var options: EngineOptions? = null

  @JvmField var primary: ContentElement? = null

  lateinit var item: ContentElement

  @JvmField var first: ActionAbstract? = null

  @JvmField var second: ActionAbstract? = null

  @JvmField var items: List<ActionAbstract>? = null

  @JvmField var message: String = "PromoMessageData"

  /** Describe the kinds of special objects contained in this Parcelable instance's marshaled representation. */
  override fun describeContents() = 0

  constructor(parcel: Parcel) : this() {
    // Optional values are preceded by a non-zero presence flag
    options = if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null
    primary = if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null
    // item has no presence flag: writeToParcel always writes its class name and value, so a null
    // here fails the read.
    item = ParcelHelper.readTypedParcelable(parcel)!!
    first = if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null
    second = if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null
    // A count of -1 marks a null list, while 0 restores an empty list; the two are kept distinct.
    val numItems = parcel.readInt()
    if (numItems >= 0) {
      val items = mutableListOf<ActionAbstract>()
      for (i in 0 until numItems) {
        items.add(ParcelHelper.readTypedParcelable(parcel))
      }
      this.items = items
    }
  }

  /** Flatten this class in to a {@link Parcel}. */
  override fun writeToParcel(parcel: Parcel, parcelableFlags: Int) {
    // Field order here must match the Parcel constructor exactly, or every later read is
    // misaligned.
    ParcelHelper.writeOptionalParcelable(parcel, options)
    ParcelHelper.writeOptionalParcelable(parcel, primary)
    // item is lateinit; writing before it is set throws instead of emitting a presence flag.
    val child = item!!
    child.javaClass.name?.let(parcel::writeString)
    parcel.writeParcelable(child, 0)
    ParcelHelper.writeOptionalParcelable(parcel, first)
    ParcelHelper.writeOptionalParcelable(parcel, second)
    // Each element is written as its class name then its value, matching what readTypedParcelable
    // consumes per element.
    items?.let { items ->
      parcel.writeInt(items.size)
      val itemIterator = items.iterator()
      while (itemIterator.hasNext()) {
        val item = itemIterator.next()
        item!!
        item.javaClass.name?.let(parcel::writeString)
        parcel.writeParcelable(item, 0)
      }
    } ?: parcel.writeInt(-1)
  }

  override fun toString() = "PromoMessageData"

  /** Creates instances of this class from a `Parcel`. */
  companion object CREATOR : Parcelable.Creator<PromoMessageData?> {
    override fun createFromParcel(parcel: Parcel) = PromoMessageData(parcel)

    override fun newArray(size: Int) =
        arrayOfNulls<PromoMessageData?>(size)
  }
}
