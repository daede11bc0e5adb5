/*
 * Holds the settings of a radio-style option list and carries them across an Android Parcel. The
 * parcel constructor reads its fields in exactly the order writeToParcel writes them, after the
 * superclass's own fields, so the two must change together. Optional values travel behind an int
 * presence marker. validate passes only once valuesKey has been assigned.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class RadioList : OptionListModel {
    @JvmField
    var extra: ListExtra? = null
    @JvmField
    var prefix: String? = null
    @JvmField
    var flag: Boolean = true

    @JvmField
    var separator: String = "#"

    @JvmField
    var upperBound: Int? = null

    /**
     * Has no default. The parcel constructor always assigns it, but after the no-argument
     * constructor it must be set before writeToParcel, which throws on an unset lateinit.
     */
    lateinit var valuesKey: String

    @JvmField
    var suffix: String? = null

    @JvmField
    var lowerBound: Int? = null

    /**
     * A fixed type label; toString returns this same text rather than any field values.
     */
    final override val typeName: String = "AERadioList"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // Nullable values are preceded by a presence flag
        val prefix_ = if(parcel.readInt() == 0) null else parcel.readString()
        this.prefix = prefix_
        // The reader expects a marker int and then the value, so this layout must match what
        // writeNullableInt emits; a 0 marker leaves the bound null.
        val lowerBound_ = if(parcel.readInt() == 0) null else parcel.readInt()
        this.lowerBound = lowerBound_
        val upperBound_ = if(parcel.readInt() == 0) null else parcel.readInt()
        this.upperBound = upperBound_
        val flag_ = ParcelHelper.readBoolean(parcel)
        this.flag = flag_
        // A null string here comes back as empty, not as the default "#".
        val separator_ = parcel.readString().orEmpty()
        this.separator = separator_
        this.valuesKey = parcel.readString().orEmpty()
        // A 0 marker means no extra was written; otherwise the rebuilt object is cast, which
        // throws ClassCastException if it is not a ListExtra.
        val extra_ = if (parcel.readInt() == 0){
            null
        } else ParcelHelper.readParcelable(parcel) as ListExtra
        this.extra = extra_
        this.suffix = if (parcel.readInt() == 0) null else parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        val prefix_=this.prefix
        if (prefix_ != null){
            parcel.writeInt(1)
            parcel.writeString(prefix_)
        } else parcel.writeInt(0)
        ParcelHelper.writeNullableInt(parcel, this.lowerBound)
        ParcelHelper.writeNullableInt(parcel, this.upperBound)
        val flag_=if(this.flag) 1 else 0
        // Parcel.writeBoolean stores the value as an int, so both branches give the same layout on
        // every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(flag_ != 0)
        } else {
            parcel.writeInt(flag_)
        }
        parcel.writeString( this.separator)
        parcel.writeString( this.valuesKey)
        ParcelHelper.writeNullableParcelable(parcel, this.extra as Parcelable?)
        val suffix_=this.suffix
        if (suffix_ != null){
            parcel.writeInt(1)
            parcel.writeString(suffix_)
        } else parcel.writeInt(0)
    }

    /**
     * The superclass checks run first; then a valuesKey that was never assigned raises
     * RuntimeException.
     */
    final override fun validate() {
        super.validate()
        if (!::valuesKey.isInitialized) {
            throw RuntimeException("Required response field valuesKey of type AERadioList is missing")
        }
    }

    override fun toString(): String {
        return "AERadioList"
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RadioList> = object : Parcelable.Creator<RadioList> {
            // The array starts all null and is filled by the platform.
            override fun newArray(size: Int) =
                arrayOfNulls<RadioList>(size)
            override fun createFromParcel(parcel: Parcel): RadioList {
                return RadioList(parcel)
            }
        }
    }
}
