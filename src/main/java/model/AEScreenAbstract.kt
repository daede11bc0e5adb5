/*
 * Carries a screen's tag, optional info, label and engine options, and moves them through an
 * Android Parcel. The Parcel constructor reads the fields in the same order writeToParcel writes
 * them: tag, item, label, options, with an int flag before each optional field. validate then
 * checks the one required field, tag.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

/**
 * Unique ID: AEScreenAbstract
 */
open class AEScreenAbstract : ResponseModel {

    constructor()

    /**
     * Screen name
     */
    lateinit var tag: String


    /**
     * Screen's information
     */
    var item: ScreenInfo? = null


    var label: String? = null


    /**
     * Custom options
     */
    var options: EngineOptions? = null

    open fun typeName(): String = "AEScreenAbstract"

    /*
     * Constructs this object from Parcel
     */

    constructor(parcel: Parcel) : this() {

        // A null string read back becomes empty, so tag is always initialized after this
        // constructor.
        tag = parcel.readString() ?: ""

        // A nonzero int flag means the optional field follows; zero means it was left out and the
        // field stays null.
        if (parcel.readInt() != 0) {
            item = parcel.readTypedParcelable()
        }

        if (parcel.readInt() != 0) {
            label = parcel.readString()
        }

        if (parcel.readInt() != 0) {
            options = parcel.readTypedParcelable()
        }

    }

    /*
     * Writes this object to the given Parcel
     *
     * Parcelable.Creator<AEScreenAbstract> CREATOR
     */

    override fun writeToParcel(parcel: Parcel, flags: Int) {


        parcel.writeString(tag)

        parcel.writeNullableParcelable(item)

        // Writes 1 then the label, or 0 alone when label is null, matching the flag read in the
        // Parcel constructor.
        label?.let {
            parcel.writeInt(1)
            parcel.writeString(it)
        } ?: parcel.writeInt(0)


        parcel.writeNullableParcelable(options)
    }

    open override fun validate() {
        if (!::tag.isInitialized) {
            throw RuntimeException("Required response field tag of type AEScreenAbstract is missing")
        }

    }

    override fun toString(): String {
        return "AEScreenAbstract"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AEScreenAbstract> = object : Parcelable.Creator<AEScreenAbstract> {
            override fun newArray(size: Int): Array<AEScreenAbstract?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): AEScreenAbstract = AEScreenAbstract(parcel)
        }
    }
}
