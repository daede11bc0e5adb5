/*
 * Extends the panel screen's parcel layout with an optional child component, an optional
 * background state key, an optional list of key/image pairs and an optional refresh action. The
 * Parcel constructor reads these in exactly the order writeToParcel writes them, after the
 * superclass's fields, so both methods must change together. Single optional values are preceded
 * by an int flag, 1 or nonzero for present and 0 for absent. The list is preceded by its size
 * instead.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/** A parallax screen */
open class AEScreenParallax :
    AEScreenPanel {

  public final override val label: String = "AEScreenParallax"

  @JvmField var child: BaseComponent? = null

  @JvmField var backgroundStateKey: String? = null

  @JvmField var backgrounds: List<KeyImagePair>? = null

  @JvmField var refreshAction: ActionAbstract? = null

  constructor()

  constructor(parcel: Parcel) : super(parcel) {
    child = if(parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null
    backgroundStateKey = if(parcel.readInt() != 0) parcel.readString() else null
    // A count of -1, written for a null list, leaves backgrounds null, while 0 gives an empty
    // list, so null and empty survive the round trip distinctly.
    val numItems = parcel.readInt()
    if (numItems >= 0) {
      val items = mutableListOf<KeyImagePair>()
      for (i in 0 until numItems) {
        items.add(ParcelHelper.readTypedParcelable(parcel))
      }
      backgrounds = items
    }
    refreshAction = if(parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null
  }

  /** Flatten this class in to a {@link Parcel}. */
  override fun writeToParcel(parcel: Parcel, parcelableFlags: Int) {
    super.writeToParcel(parcel, parcelableFlags)
    ParcelHelper.writeOptionalParcelable(parcel, child)
    backgroundStateKey?.let {
      parcel.writeInt(1)
      parcel.writeString(it)
    }?:parcel.writeInt(0)
    // Each element is written as its class name followed by the parcelable itself; a null element
    // throws at the !! check.
    backgrounds?.let { items ->
      parcel.writeInt(items.size)
      val itemIterator = items.iterator()
      while (itemIterator.hasNext()) {
        val item = itemIterator.next()
        item!!
        item.javaClass.name?.let(parcel::writeString)
        parcel.writeParcelable(item, 0)
      }
    } ?: parcel.writeInt(-1)
    // refreshAction is written last, matching its read after backgrounds in the constructor.
    ParcelHelper.writeOptionalParcelable(parcel, refreshAction)
  }

  /** Verify that all required fields have been set. */
  final override fun validateFields() {
    super.validateFields()
  }

  override fun toString() = label

  /** Creates instances of this class from a `Parcel`. */
  companion object CREATOR : Parcelable.Creator<AEScreenParallax?> {
    override fun createFromParcel(parcel: Parcel) = AEScreenParallax(parcel)

    override fun newArray(size: Int) = arrayOfNulls<AEScreenParallax?>(size)
  }
}
