/*
 * Holds a group made of an optional header component, a list of key-value pairs and a list of
 * adaptive elements, and moves it through an Android Parcel. writeToParcel writes the elements
 * list, then the pairs list, then the component, and the Parcel constructor reads them back in
 * that same order, so the two must change together.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class AsyncGroupData() : GroupData {
    @JvmField
    var component: AdaptiveComponent? = null
    @JvmField
    var name: String = "AsyncGroupData"
    @JvmField
    var keyValuePairs: List<KeyValuePair>? = null
    @JvmField
    var adaptiveElements: List<AdaptiveElement>? = null

    /**
     * The GroupData members map onto the fields: items is adaptiveElements, header is component,
     * extras is keyValuePairs.
     */
    override val items get() = adaptiveElements
    override val header get() = component
    override val extras get() = keyValuePairs

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AsyncGroupData> =
            object : Parcelable.Creator<AsyncGroupData> {
                override fun createFromParcel(parcel: Parcel): AsyncGroupData =
                    AsyncGroupData(parcel)

                override fun newArray(size: Int): Array<AsyncGroupData?> =
                    arrayOfNulls(size)
            }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Lists are written as a count (-1 for null), then each element as its class name followed by its parcel.
        val localRules = adaptiveElements
        if (localRules == null) {
            dest.writeInt(-1)
        } else {
            dest.writeInt(localRules.size)
            localRules.forEach { localRule ->
                val element = localRule as Parcelable
                dest.writeString(element.javaClass.name)
                dest.writeParcelable(element, 0)
            }
        }
        val alwaysOnRules = keyValuePairs
        if (alwaysOnRules == null) {
            dest.writeInt(-1)
        } else {
            dest.writeInt(alwaysOnRules.size)
            alwaysOnRules.forEach { alwaysOnRule ->
                val element = alwaysOnRule as Parcelable
                dest.writeString(element.javaClass.name)
                dest.writeParcelable(element, 0)
            }
        }
        // The constructor reads an int first and treats 0 as no component, so whatever this call
        // writes must begin with that flag.
        dest.writeNullableNamedParcelable(component as Parcelable?)
    }

    override fun toString(): String =
        "AsyncGroupData"

    constructor(parcel: Parcel) : this() {
        val localCount = parcel.readInt()
        // A count of -1 leaves the field null, while a count of 0 gives an empty list, so null and
        // empty stay distinct after a round trip.
        if (localCount >= 0) {
            val localRules = mutableListOf<AdaptiveElement>()
            repeat(localCount) {
                localRules.add(parcel.readNamedParcelable())
            }
            adaptiveElements = localRules
        }

        val alwaysOnCount = parcel.readInt()
        if (alwaysOnCount >= 0) {
            val alwaysOnRules = mutableListOf<KeyValuePair>()
            repeat(alwaysOnCount) {
                alwaysOnRules.add(parcel.readNamedParcelable())
            }
            keyValuePairs = alwaysOnRules
        }

        component = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readNamedParcelable()
        }
    }
}
