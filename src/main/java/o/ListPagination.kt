/*
 * Carries a page of list items together with optional key-value pairs and an action, and parcels
 * these itself rather than through a superclass. writeToParcel and the Parcel constructor share a
 * fixed order: items, isPaged, pairs, action. label is neither written nor read, so it always
 * returns to its default after a round trip.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * Pagination structure for a list
 *
 * @property items List items.
 * @property isPaged Whether the list is paged.
 * @property pairs Key-value pairs shown with the list.
 * @property action Optional action.
 */
public open class ListPagination : ParcelableModel {

    public var label: String = "LEPagination"

    public var items: List<ListElement>? = null

    public var isPaged: Boolean = false

    public var pairs: List<KeyValuePair>? = null

    public var action: ActionBase? = null

    /**
     * Returns 0: nothing in the parcel needs special handling, such as file descriptors.
     */
    override public fun describeContents(): Int {
        return 0
    }

    override public fun toString(): String = "LEPagination"

    constructor()

    public constructor(source: Parcel) : this() {
        var is_items = 
            source.readInt()
        // A negative count leaves items null, mirroring the -1 that writeToParcel uses for a null
        // list.
        if (is_items >= 0) {
            var items = mutableListOf<ListElement>()
            for (i in 0 until is_items) {
                items.add(source.readItem() as ListElement)
            }
            this.items = items
        }
        this.isPaged = source.readFlag()
        var is_pairs = 
            source.readInt()
        if (is_pairs >= 0) {
            var pairs = mutableListOf<KeyValuePair>()
            for (i in 0 until is_pairs) {
                pairs.add(source.readItem() as KeyValuePair)
            }
            this.pairs = pairs
        }
        // A nonzero int means an action follows and is read with readItem; zero leaves action
        // null.
        this.action = if (source.readInt() != 0) source.readItem() as ActionBase else null
    }

    /**
     * Stores the given list references as they are, without copying them.
     */
    public constructor(
        items: List<ListElement>?,
        isPaged: Boolean,
        pairs: List<KeyValuePair>?,
        action: ActionBase?
    ) : super() {
        this.items = items
        this.isPaged = isPaged
        this.pairs = pairs
        this.action = action
    }

    override public fun writeToParcel(dest: Parcel, flags: Int) {
        var is_items = 
            items?.size?:-1
        dest.writeInt(is_items)
        if (is_items >= 0) {
            for (i in items!!) {
                var t_items = i as Parcelable
                dest.writeString(t_items.javaClass.name)
                dest.writeParcelable(t_items, 0)
            }
        }
        var v_isPaged = isPaged
        if (Build.VERSION.SDK_INT >= 29) dest.writeBoolean(v_isPaged) else
            dest.writeInt(if (v_isPaged) 1 else 0)
        var is_pairs = 
            pairs?.size?:-1
        dest.writeInt(is_pairs)
        if (is_pairs >= 0) {
            for (i in pairs!!) {
                var t_pairs = i as Parcelable
                dest.writeString(t_pairs.javaClass.name)
                dest.writeParcelable(t_pairs, 0)
            }
        }
        // action may be null, so the nullable cast is used and writeItem receives null in that
        // case.
        dest.writeItem(action as Parcelable?)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ListPagination> = object : Parcelable.Creator<ListPagination> {
            override public fun createFromParcel(source: Parcel) : ListPagination = ListPagination(source)
            override public fun newArray(size: Int) : Array<ListPagination?> = arrayOfNulls<ListPagination?>(size)
        }
    }
}
