/*
 * A parcelable action with no fields of its own; CREATOR rebuilds it through the parcel
 * constructor, which leaves all reading to ActionResult.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/** Opens the exchange-rate screen. */
class CurrencyExchangeAction : ActionResult {
    override fun toString(): String = "CurrencyExchangeAction"

    constructor()

    constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<CurrencyExchangeAction> {
        override fun createFromParcel(parcel: Parcel) = CurrencyExchangeAction(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CurrencyExchangeAction>(size)
    }
}
