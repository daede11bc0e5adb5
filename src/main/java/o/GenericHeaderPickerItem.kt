/*
 * Extends AustraliaAbnParser.Result with two required parcelable values, background and content,
 * and moves them through an Android Parcel after the superclass state. writeToParcel writes each
 * value as its class name followed by the object. The Parcel constructor reads background and then
 * content, in that same order. validate requires both values to be set, which the empty
 * constructor does not do.
 */
package o

import android.os.Parcel
import android.os.Parcelable

public open class GenericHeaderPickerItem : AustraliaAbnParser.Result {
    
    public lateinit var background: EngineOptions
    
    public lateinit var content: Preset

    public constructor() : super()

    public constructor(parcel: Parcel) : super(parcel) {
        this.background = ParcelUtils.readParcelable(parcel) as EngineOptions
        this.content = ParcelUtils.readParcelable(parcel) as Preset
    }

    final fun typeName(): String = label

    public companion object {
        /** Parcelable CREATOR */
        @JvmField public val CREATOR: Parcelable.Creator<GenericHeaderPickerItem> = object : Parcelable.Creator<GenericHeaderPickerItem> {
            override fun createFromParcel(parcel: Parcel): GenericHeaderPickerItem = GenericHeaderPickerItem(parcel)
            override fun newArray(size: Int): Array<GenericHeaderPickerItem?> = arrayOfNulls(size)
        }

        private val label = "GenericHeaderPickerItem"

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Copying into a local reads the lateinit once; if background was never set, this access
        // throws before any of this class's data reaches the parcel.
        val __background = this.background
        parcel.writeString(__background::class.java.name)
        parcel.writeParcelable(__background as Parcelable, 0)
        val __content = this.content
        parcel.writeString(__content::class.java.name)
        parcel.writeParcelable(__content as Parcelable, 0)
    }

    final override fun validate() {
        super.validate()
        if (!this::background.isInitialized)
            throw RuntimeException("Required response field background of type GenericHeaderPickerItem is missing")
        if (!this::content.isInitialized)
            throw RuntimeException("Required response field content of type GenericHeaderPickerItem is missing")
    }

    override fun toString(): String = "GenericHeaderPickerItem"

}
