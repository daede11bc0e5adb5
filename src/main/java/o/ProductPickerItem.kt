/*
 * Extends the imported item type with an optional account and a required details object, and
 * carries both through an Android Parcel after the parent's own fields. The parcel constructor and
 * writeToParcel must keep the same field order. validate rejects an instance whose details was
 * never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import common.AccountItem as PickerItem

open class ProductPickerItem: PickerItem {
    final override fun typeName(): String {
        return "ProductPickerItem"
    }


    open var account: ScanDataAccount? = null


    open lateinit var details: ScanDataDetails


    constructor() : super()


    constructor(parcel: Parcel) : super(parcel) {
        // A nonzero int read first marks the account as present. A zero leaves account null.
        this.account = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) as ScanDataAccount? else null
        // Unlike account, details is read with no presence flag, and the non-null cast throws if
        // the read yields null.
        this.details = ParcelHelper.readParcelable(parcel) as ScanDataDetails
    }


    override fun toString(): String {
        return typeName()
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        ParcelHelper.writeParcelable(out, account as Parcelable?)
        val detailsParcelable = details as Parcelable
        // Concrete class name first, then the parcelable itself
        out.writeString(detailsParcelable.javaClass.name)
        out.writeParcelable(detailsParcelable, 0)
    }


    /**
     * Runs the parent's checks first, and being final it keeps any subclass from dropping the
     * details check.
     */
    final override fun validate() {
        super.validate()
        if (!::details.isInitialized) {
            throw RuntimeException("Required response field content of type ProductPickerItem is missing")
        }
    }



    companion object {
        @JvmField val CREATOR : Parcelable.Creator<ProductPickerItem> = object : Parcelable.Creator<ProductPickerItem> {
            override fun createFromParcel(parcel: Parcel): ProductPickerItem {
                return ProductPickerItem(parcel)
            }

            override fun newArray(size: Int): Array<ProductPickerItem?> {
                return arrayOfNulls<ProductPickerItem>(size)
            }
        }
    }
}
