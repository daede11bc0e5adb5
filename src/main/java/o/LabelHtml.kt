/*
 * Parcelable component that holds a required HTML label string. The parcel constructor reads the
 * string right after the superclass data, matching writeToParcel, and validate rejects an instance
 * whose html was never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a label that may contain HTML
 */
open class LabelHtml : BaseComponent
{
    /**
     * Label
     */
    lateinit var html: String
        protected set

    /**
     * Creates LabelHtml instance with no filled props
     */

    constructor(): super()

    constructor(parcel: Parcel): super(parcel)
    {
        // A null string is stored as empty, so html is always initialized after unparceling.
        html = parcel.readString() ?: ""
    }


    override val typeName: String = "AELabelHTML"


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(html)
    }


    override fun validate()
    {
        super.validate()
        // This check can fail only for instances built with the no-argument constructor that never
        // had html set.
        if (!this::html.isInitialized) throw kotlin.RuntimeException("Required response field html of type AELabelHTML is missing")

    }

    override fun toString(): String
    {
        return "AELabelHTML"
    }

    companion object {
        /**
         * Android uses this CREATOR to rebuild LabelHtml from a parcel through the parcel
         * constructor.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<LabelHtml>
        {
            override fun createFromParcel(parcel: Parcel): LabelHtml
            {
                return LabelHtml(parcel)
            }

            override fun newArray(size: Int): Array<LabelHtml?>
            {
                return arrayOfNulls(size)
            }
        }
    }
}
