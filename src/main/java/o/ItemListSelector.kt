/*
 * Holds a list-selector input item that can be sent through a Parcel: an optional engine options
 * object, a required title and a required selector action, written after the parent's fields. The
 * parcel constructor reads the fields back in the same order that writeToParcel writes them.
 * validate checks that both required fields were filled in.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ItemListSelector : DateFormat {

    lateinit var title: ItemTitle
    lateinit var selectorAction: SelectorAction
    @JvmField
    var engineOptions: EngineOptions? = null

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // An int of 0 stands for missing engine options. Any other value means an object follows.
        engineOptions = if (parcel.readInt() == 0) null else ParcelHelper.readParcelable(parcel)
        title = ParcelHelper.readParcelable(parcel)
        selectorAction = ParcelHelper.readParcelable(parcel)
    }


    final override val typeName: String = "AEInputItemListSelector"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        ParcelHelper.write(dest, engineOptions)
        // Each element is written as its class name followed by the parcelable itself
        val titleParcelable = title as Parcelable
        dest.writeString(titleParcelable.javaClass.name)
        dest.writeParcelable(titleParcelable, 0)
        val actionParcelable = selectorAction as Parcelable
        dest.writeString(actionParcelable.javaClass.name)
        dest.writeParcelable(actionParcelable, 0)
    }

    final override fun validate() {
        super.validate()
        // Each check throws if a lateinit field was never assigned, and the message names the
        // field.
        if (!::title.isInitialized) throw RuntimeException("Required response field title of type AEInputItemListSelector is missing")
        if (!::selectorAction.isInitialized) throw RuntimeException("Required response field selectorAction of type AEInputItemListSelector is missing")
    }

    override fun toString(): String {
        return typeName
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemListSelector> {
            override fun createFromParcel(parcel: Parcel): ItemListSelector {
                return ItemListSelector(parcel)
            }

            override fun newArray(size: Int): Array<ItemListSelector?> {
                return arrayOfNulls(size)
            }
        }
    }
}
