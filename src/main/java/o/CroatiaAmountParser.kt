/*
 * Holds a currency specification and moves it across Android Parcels. writeToParcel emits the
 * code, the format, the elements list, two optional strings and three optional values in a fixed
 * order, and the Parcel constructor reads them back in that same order, so a change to one side
 * must be mirrored in the other. Each typed value is written as its class name followed by the
 * Parcelable. The nested Result class uses the same scheme for a value plus an int.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import hr.fenlevik.mobile.smap.services.muci.ae.library.android.model.AmountFormat
import java.util.ArrayList
import kotlin.properties.Delegates

class CroatiaAmountParser() : ParcelableModel
{
    // Not written to the parcel, so an instance rebuilt from a Parcel always carries this default.
    var typeName:String = "CurrencySpec"
    lateinit var code:String
    lateinit var format:AmountFormat
    lateinit var elements:List<SerbiaReferenceParser>
    var note:String? = null
    var tag:String? = null
    var scale:ParcelableValue? = null
    var engineOptions:EngineOptions? = null
    var item:ParcelableItem? = null

    @Suppress("UNCHECKED_CAST")
    constructor(parcel:Parcel) : this()
    {
        // A null string from the parcel becomes an empty code, so the lateinit is always set here.
        code = parcel.readString() ?: ""
        format = ParcelUtils.readTyped(parcel) as AmountFormat
        run {
            // writeToParcel writes this as elements.size, so for two elements the parcel holds 2
            // followed by two pairs of class name and Parcelable.
            val size = parcel.readInt()
            // A negative size leaves the list uninitialized
            if (size >= 0)
            {
                elements = ArrayList<SerbiaReferenceParser>()
                for (i in 0 until size)
                {
                    (elements as MutableList<SerbiaReferenceParser>).add(ParcelUtils.readTyped(parcel) as SerbiaReferenceParser)
                }
            }
        }
        // Each optional string is an int presence flag followed by the string; writeToParcel
        // writes 1 or 0, and any non-zero flag counts as present.
        note = if (parcel.readInt() != 0) parcel.readString() else null
        tag = if (parcel.readInt() != 0) parcel.readString() else null
        // These three fields are read as a presence int followed by a typed value, so
        // ParcelUtils.writeOptional on the write side must produce that layout.
        scale = if (parcel.readInt() != 0) ParcelUtils.readTyped(parcel) as ParcelableValue? else null
        engineOptions = if (parcel.readInt() != 0) ParcelUtils.readTyped(parcel) as EngineOptions? else null
        item = if (parcel.readInt() != 0) ParcelUtils.readTyped(parcel) as ParcelableItem? else null
    }

    override fun toString() = "CurrencySpec"

    override fun describeContents() = 0

    // Reads code, format and elements directly, so all three must be set before writing, or the
    // lateinit access throws.
    override fun writeToParcel(dest:Parcel, flags:Int)
    {
        dest.writeString(code)
        dest.writeString(format.javaClass.name)
        dest.writeParcelable(format as Parcelable, 0)
        dest.writeInt(elements.size)
        for (item in elements)
        {
            dest.writeString(item.javaClass.name)
            dest.writeParcelable(item as Parcelable, 0)
        }
        if (note != null)
        {
            dest.writeInt(1)
            dest.writeString(note)
        }
        else
        {
            dest.writeInt(0)
        }
        if (tag != null)
        {
            dest.writeInt(1)
            dest.writeString(tag)
        }
        else
        {
            dest.writeInt(0)
        }
        ParcelUtils.writeOptional(dest, scale as Parcelable?)
        ParcelUtils.writeOptional(dest, engineOptions as Parcelable?)
        ParcelUtils.writeOptional(dest, item as Parcelable?)
    }

    class Result() : ParcelableModel
    {
        var typeName:String = "DebounceData"
        lateinit var scale:ParcelableValue
        // Delegates.notNull throws if waitTime is read before it is assigned, so writeToParcel
        // fails on a Result whose waitTime was never set.
        var waitTime:Int by Delegates.notNull()

        constructor(parcel:Parcel) : this()
        {
            scale = ParcelUtils.readTyped(parcel) as ParcelableValue
            waitTime = parcel.readInt()
        }

        override fun toString() = "DebounceData"

        override fun describeContents() = 0

        override fun writeToParcel(dest:Parcel, flags:Int)
        {
            dest.writeString(scale.javaClass.name)
            dest.writeParcelable(scale as Parcelable, 0)
            dest.writeInt(waitTime)
        }

        companion object
        {
            @JvmField
            val CREATOR:Parcelable.Creator<Result> = object : Parcelable.Creator<Result>
            {
                override fun createFromParcel(parcel:Parcel) = Result(parcel)

                override fun newArray(size:Int) = arrayOfNulls<Result>(size)
            }
        }
    }

    companion object
    {
        @JvmField
        val CREATOR:Parcelable.Creator<CroatiaAmountParser> = object : Parcelable.Creator<CroatiaAmountParser>
        {
            override fun createFromParcel(parcel:Parcel) = CroatiaAmountParser(parcel)

            override fun newArray(size:Int) = arrayOfNulls<CroatiaAmountParser>(size)
        }
    }
}
