/*
 * Adds a required URI string to an Action and places it in a Parcel after the fields that the
 * Action superclass writes.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

/**
 * Creates a remote URI resource action
 *
 * Unique ID: ActionURI
 */
open class ActionURI : Action {

    constructor()

    /**
     * URI
     */
    lateinit var uri: String

    final fun typeName(): String = "ActionURI"

    /*
     * Constructs this object from Parcel
     */


    constructor(parcel: Parcel) : super(parcel) {
        // super(parcel) has already consumed the superclass fields, so uri is read next; this must
        // mirror the order in writeToParcel.
        uri = parcel.readString() ?: ""
    }

    /*
     * Writes this object to the given Parcel
     *
     * Parcelable.Creator<ActionURI> CREATOR
     */

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(uri)
    }

    final override fun onPrepare() {
        // The uri check runs only if the superclass checks return normally.
        super.onPrepare()
        if (::uri.isInitialized.not()) {
            throw RuntimeException("Required response field uri of type ActionURI is missing")
        }
    }

    override fun toString(): String {
        return "ActionURI"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionURI> = object : Parcelable.Creator<ActionURI> {
            override fun newArray(size: Int): Array<ActionURI?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): ActionURI =
                ActionURI(parcel)
        }
    }
}
