package o

import android.os.Parcel
import android.os.Parcelable

/** AEPromoMessage model object */
open class AEPromoMessage :
    BaseComponent {

  public final val label: String = "AEPromoMessage"

  /** AE Promo Message data */
  lateinit var result: PromoMessageData

  /** Verify that all required fields have been set. */
  final override fun validate() {
    super.validate()
    // Fails validation when result was never assigned, since lateinit gives no default.
    if(!::result.isInitialized) throw RuntimeException("Required response field data of type AEPromoMessage is missing")
  }

  constructor()

  /** Creates instances of this class from a `Parcel`. */
  companion object CREATOR : Parcelable.Creator<AEPromoMessage?> {
    override fun createFromParcel(parcel: Parcel) = AEPromoMessage(parcel)

    override fun newArray(size: Int) = arrayOfNulls<AEPromoMessage?>(size)
  }

  /** Flatten this class in to a {@link Parcel}. */
  override fun writeToParcel(parcel: Parcel, parcelableFlags: Int) {
    super.writeToParcel(parcel, parcelableFlags)
    // Reading an unset lateinit result throws, so validate should pass before parceling.
    val child = result
    child.javaClass.name?.let(parcel::writeString)
    parcel.writeParcelable(child, 0)
  }

  /** Instantiates a AEPromoMessage instance from a `Parcel`. */
  constructor(parcel: Parcel) : super(parcel) {
    // result carries no presence flag on the wire; the writer always emits it, so a missing value
    // aborts the read.
    result = ParcelHelper.readTypedParcelable(parcel)!!
  }

  override fun toString() = label
}
