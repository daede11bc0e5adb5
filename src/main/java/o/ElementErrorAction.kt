/*
 * Parcels a code plus one typed value. writeToParcel writes the code, then the value's class name
 * and the value as a Parcelable, and the Parcel constructor reads them back in that order through
 * ParcelUtils.readTyped.
 */
package o

import android.os.Parcel
import android.os.Parcelable

class ElementErrorAction() : ParcelableModel
{
    var typeName:String = "ElementErrorAction"
    lateinit var code:String
    lateinit var value:ParcelableValue

    constructor(parcel:Parcel) : this()
    {
        // A null code in the parcel becomes an empty string.
        code = parcel.readString() ?: ""
        value = ParcelUtils.readTyped(parcel) as ParcelableValue
    }

    override fun toString() = "ElementErrorAction"

    override fun describeContents() = 0

    override fun writeToParcel(dest:Parcel, flags:Int)
    {
        dest.writeString(code)
        dest.writeString(value.javaClass.name)
        dest.writeParcelable(value as Parcelable, 0)
    }

    companion object
    {
        @JvmField
        val CREATOR:Parcelable.Creator<ElementErrorAction> = object : Parcelable.Creator<ElementErrorAction>
        {
            override fun createFromParcel(parcel:Parcel) = ElementErrorAction(parcel)

            override fun newArray(size:Int) = arrayOfNulls<ElementErrorAction>(size)
        }
    }
}
