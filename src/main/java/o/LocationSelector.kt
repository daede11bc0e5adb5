/*
 * Parcels a location selector entry: a name, a required whitelist and action, optional engine
 * options and an optional list of key-value pairs. writeToParcel and the Parcel constructor must
 * keep the same field order, and unlike the ModelBase types there is no superclass state to write
 * first.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class LocationSelector() : ParcelableItem {
    var typename = "LocationSelectorItem"
    lateinit var name: String
    lateinit var whitelist: Whitelist
    var engineOptions: EngineOptions? = null
    lateinit var action: ActionAbstract
    var keyValuePairs: List<KeyValuePair>? = null

    constructor(src: Parcel) : this() {
        // A null string in the parcel becomes an empty name, so name is never left uninitialized
        // after reading.
        name = src.readString() ?: ""
        // Read with no preceding flag, matching the flagless writes of whitelist and action;
        // writing with either unset throws Kotlin's uninitialized-property exception.
        whitelist = ParcelHelper.readParcelable(src)
        engineOptions = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
        action = ParcelHelper.readParcelable(src)
        val keyValuePairsSize = src.readInt()
        // A size of -1, written for a null list, leaves keyValuePairs null; 0 yields an empty
        // list.
        if (keyValuePairsSize >= 0) {
            this.keyValuePairs = ArrayList<KeyValuePair>().apply {
                repeat(
                    keyValuePairsSize
                ) {
                    add(
                        ParcelHelper.readParcelable(
                            src
                        )
                    )
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // required values: class name and parcelable, without a presence flag
        dest.writeString(whitelist.javaClass.name)
        dest.writeParcelable(whitelist, 0)
        ParcelHelper.writeParcelable(dest, engineOptions)
        dest.writeString(action.javaClass.name)
        dest.writeParcelable(action, 0)
        dest.writeInt(keyValuePairs?.size ?: -1)
        keyValuePairs?.forEach {
            dest.writeString(it.javaClass.name)
            dest.writeParcelable(it, 0)
        }
    }

    override fun toString() = typename

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationSelector> = object :
            Parcelable.Creator<LocationSelector> {
            override fun newArray(size: Int): Array<LocationSelector?> =
                arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): LocationSelector {
                return LocationSelector(source)
            }
        }
    }
}
