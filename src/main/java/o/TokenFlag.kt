/*
 * Parcels a key, a name and a boolean value, in that order in both writeToParcel and the Parcel
 * constructor.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.Delegates

/**
 * <h1>Parcelable Container Class</h1>
 * Container: TokenFlag.<br>
 */
class TokenFlag() : ParcelableModel {
    var tokenFlag = "TokenFlag"
    var value: Boolean by Delegates.notNull()
    /**
     * Both lateinit strings must be set before writeToParcel or it throws
     * UninitializedPropertyAccessException, and a null read back from the Parcel becomes an empty
     * string.
     */
    lateinit var key: String
    lateinit var name: String

    constructor(source: Parcel) : this() {
        key = source.readString() ?: ""
        name = source.readString() ?: ""
        value = ParcelUtils.readBoolean(source)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
        val x: Int = if (value) 1 else 0
        // Parcel.writeBoolean exists only from API 29, so older versions write the same 1 or 0 as
        // an int.
        if (Build.VERSION.SDK_INT >= 29) dest.writeBoolean(x != 0) else dest.writeInt(x)
    }

    override fun toString(): String = "TokenFlag"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenFlag> = object : Parcelable.Creator<TokenFlag> {
            override fun createFromParcel(source: Parcel): TokenFlag = TokenFlag(source)
            override fun newArray(size: Int): Array<TokenFlag?> = arrayOfNulls(size)
        }
    }
}
