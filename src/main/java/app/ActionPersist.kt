/*
 * Carries an optional list of key/value pairs as a parcelable action. The parcel constructor lets
 * the superclass read its part first, then reads a count and that many entries through
 * KeyValueParcelizer. writeToParcel keeps the same order: superclass state, then the count, then
 * each item. Reading and writing must stay in step, because a parcel is read back strictly in
 * sequence.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ActionPersist : BaseAction {
    private val actionType = "ActionPersist"
    var items: List<KeyValuePair>? = null

    constructor() : super() {}

    constructor(parcel: Parcel) : super(parcel) {

        val itemsLen = parcel.readInt()
        // A count of -1, which is written for a null list, leaves items null. A count of 0 gives
        // an empty list.
        if (itemsLen >= 0) {
            items = mutableListOf()
            for (i in 0 until itemsLen) {
                (items as MutableList<KeyValuePair>).add(KeyValueParcelizer.readFromParcel(parcel))
            }
        }
    }

    fun getAction(): String {
        return actionType
    }

    override fun toString(): String {
        return actionType + ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // -1 stands for a null list, so the reader can tell it apart from an empty list, which is
        // written as 0.
        val len = items?.size?:-1
        dest.writeInt(len)
        items?.forEach {
            val parcelable = it as Parcelable
            // Each item's runtime class name goes ahead of its parcelable data.
            dest.writeString(parcelable::class.java.name)
            dest.writeParcelable(parcelable, 0)
        }
    }

    override fun onPrepare() {
        super.onPrepare()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionPersist> = object : Parcelable.Creator<ActionPersist> {
            override fun createFromParcel(source: Parcel): ActionPersist {
                return ActionPersist(source)
            }

            override fun newArray(size: Int): Array<ActionPersist?> {
                return arrayOfNulls(size)
            }
        }
    }
}
