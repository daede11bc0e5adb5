/*
 * Holds a single required string key and reads it from or writes it to a Parcel as one string;
 * validate throws when key was never set.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

/**
 * Abstract [Key, Value] pair.
 *
 * Unique ID: AbstractPair
 */
open class AbstractPair : ResponseModel {

    constructor()

    constructor(key: String) {
        this.key = key
    }

    lateinit var key: String

    override var typeName: String = "AbstractPair"

    /*
     * Constructs this object from Parcel
     */

    constructor(parcel: Parcel) : this() {
        // A null string read back becomes empty, so key is always initialized after this
        // constructor and validate passes.
        key = parcel.readString() ?: ""
    }

    /*
     * Writes this object to the given Parcel
     *
     * Parcelable.Creator<AbstractPair> CREATOR
     */

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only key is written, so the Parcel constructor reads exactly one string back.
        parcel.writeString(key)
    }

    open override fun validate() {
        if (::key.isInitialized.not()) {
            throw RuntimeException("Required response field key of type AbstractPair is missing")
        }
    }

    override fun toString(): String {
        return "AbstractPair"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AbstractPair> = object : Parcelable.Creator<AbstractPair> {
            override fun newArray(size: Int): Array<AbstractPair?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): AbstractPair = AbstractPair(parcel)
        }
    }
}
