/*
 * Value model with a required lookupKey, an optional string and a flag, parceled after the base
 * class fields. The write order (lookupKey, presence marker with the optional string, then the
 * flag) must match the read order in the Parcel constructor, or each field would be read from the
 * wrong position.
 */
package model

import o.*
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class LogicValue : BaseValue {
    private val typeValue: String = "LogicValue"
    lateinit var lookupKey: String
    var enabled: Boolean = false
    var optionalValue: String? = null


    override fun toString(): String = "LogicValue"

    /**
     * Base checks run first, then this throws if lookupKey was never assigned.
     */
    final override fun validate() {
        super.validate()
        if (!this::lookupKey.isInitialized) throw RuntimeException("Required response field lookupKey of type LogicValue is missing")
    }

    final override fun typeName(): String = typeValue


    /**
     * Throws if lookupKey was never set, since it is a lateinit property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {super.writeToParcel(dest, flags)
        dest.writeString(lookupKey)
        val optionalVal = optionalValue
        // An int marker, 0 for null and 1 for present, comes before the string so the reader knows
        // whether one follows.
        if (optionalVal == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(optionalVal)}
        // Parcel.writeBoolean exists only from API 29 on
        if (Build.VERSION.SDK_INT >= 29) dest.writeBoolean(enabled) else dest.writeInt(if (enabled) 1 else 0)
    }

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // lookupKey is always assigned here, as an empty string if the parcel held null.
        lookupKey = parcel.readString() ?: ""
        optionalValue = if(parcel.readInt() != 0) parcel.readString() else null
        enabled = readBoolean(parcel)}

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LogicValue> =
                object : Parcelable.Creator<LogicValue> {
                    override fun createFromParcel(parcel: Parcel) = LogicValue(parcel)

                    override fun newArray(size: Int) : Array<LogicValue?> = arrayOfNulls(size)
                }
    }
}
