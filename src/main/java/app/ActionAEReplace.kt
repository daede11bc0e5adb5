/*
 * Defines an action that carries a required key and an optional list of adaptive elements. Its own
 * fields are parcelled after the superclass's fields. writeToParcel calls super first and the
 * Parcel constructor calls super(parcel) first, so the two stay in the same order. onPrepare
 * rejects an instance whose key was never assigned.
 */
package app

import o.*
import o.AdaptiveElement
import android.os.Parcel
import android.os.Parcelable

open class ActionAEReplace : AEAction, Parcelable {
    final override val type: String = "ActionAEReplace"
    lateinit var key: String

    var items: List<AdaptiveElement>? = null
    companion object CREATOR : Parcelable.Creator<ActionAEReplace> {
        override fun createFromParcel(parcel: Parcel): ActionAEReplace {
            return ActionAEReplace(parcel)
        }

        override fun newArray(size: Int): Array<ActionAEReplace?> {
            return arrayOfNulls(size)
        }
    }

    final override fun onPrepare() {
        super.onPrepare()
        // This fails for an instance built with the no-arg constructor whose key was never set. An
        // instance built from a parcel always passes, because that constructor assigns key.
        if(!this::key.isInitialized) {
            throw RuntimeException("Required response field key of type ActionAEReplace is missing")
        }
    }

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string read from the parcel becomes "", so key is always initialized after
        // unparcelling.
        key = parcel.readString() ?: ""
        val _items_size = parcel.readInt()
        // a negative size stands for a null list
        if (_items_size >= 0) {
            items = mutableListOf()
            for (_items_i in 0 until _items_size) {
                (items as MutableList<AdaptiveElement>).add((parcel.readTypedParcelable() as AdaptiveElement))
            }
        }
    }

    override fun toString(): String {
        return "ActionAEReplace"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(key)
        // Uses the same layout the constructor reads: a count, or -1 for null, then a class name
        // and parcel data for each entry.
        if (items != null) {
            dest.writeInt(items!!.size)
            for (i in items!!) {
                val parcelable = i as Parcelable
                dest.writeString(parcelable.javaClass.name)
                dest.writeParcelable(parcelable, 0)
            }
        } else {
            dest.writeInt(-1)
        }
    }
}
