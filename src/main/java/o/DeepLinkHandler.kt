/*
 * Parcels a code, a typed value, an optional note and a boolean flag. The Parcel constructor reads
 * the fields in the exact order writeToParcel writes them, and the value goes out as its class
 * name followed by the Parcelable.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

class DeepLinkHandler() : ParcelableModel
{
    var typeName:String = "DeepLinkHandler"
    lateinit var code:String
    lateinit var value:ParcelableValue
    var note:String? = null
    var flag:Boolean = false

    constructor(parcel:Parcel) : this()
    {
        code = parcel.readString() ?: ""
        value = ParcelUtils.readTyped(parcel) as ParcelableValue
        note = if (parcel.readInt() != 0) parcel.readString() else null
        flag = ParcelUtils.readBoolean(parcel)
    }

    override fun toString() = "DeepLinkHandler"

    override fun describeContents() = 0

    override fun writeToParcel(dest:Parcel, flags:Int)
    {
        dest.writeString(code)
        dest.writeString(value.javaClass.name)
        dest.writeParcelable(value as Parcelable, 0)
        if (note != null)
        {
            dest.writeInt(1)
            dest.writeString(note)
        }
        else
        {
            dest.writeInt(0)
        }
        // Parcel.writeBoolean is only available from API 29
        if (Build.VERSION.SDK_INT >= 29)
        {
            dest.writeBoolean(flag)
        }
        else
        {
            // Parcel.writeBoolean also stores an int, 1 or 0, so the parcel layout for the flag is
            // the same whichever API level wrote it.
            dest.writeInt(if (flag) 1 else 0)
        }
    }

    companion object
    {
        @JvmField
        val CREATOR:Parcelable.Creator<DeepLinkHandler> = object : Parcelable.Creator<DeepLinkHandler>
        {
            override fun createFromParcel(parcel:Parcel) = DeepLinkHandler(parcel)

            override fun newArray(size:Int) = arrayOfNulls<DeepLinkHandler>(size)
        }
    }
}
