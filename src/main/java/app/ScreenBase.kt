/*
 * Parcelable screen model that extends AEScreenAbstract with an optional image, a boolean flag, an
 * optional code, an optional list of TrackData and a version number. The parcel constructor reads
 * these fields in the order writeToParcel writes them, after the superclass data, so the two must
 * change together. validate adds no checks beyond the superclass's.
 */
package app

import o.*
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class ScreenBase : model.AEScreenAbstract {

    @JvmField
    var image: ImageModel? = null

    @JvmField
    var flag: Boolean = false

    @JvmField
    var code: Int? = null

    @JvmField
    var items: List<TrackData>? = null

    @JvmField
    var version: Int = 0

    override fun typeName(): String = "AEScreenBase"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        this.image = parcel.readParcelParcelable<ImageModel>()
        this.flag = ParcelHelper.readBoolean(parcel)
        this.code = parcel.readParcelInteger()
        // A negative count marks a null list.
        val count = parcel.readInt()
        if (count >= 0) {
            this.items = ArrayList()
            for (i in 0 until count) {
                (this.items as MutableList<TrackData>).add(ParcelHelper.readValue(parcel))
            }
        }
        this.version = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        ParcelHelper.writeNullable(parcel, this.image)
        // Parcel.writeBoolean exists only from API 29, so older versions write the same value as
        // an int, 1 or 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(this.flag)
        } else {
            parcel.writeInt(if (this.flag) 1 else 0)
        }
        ParcelHelper.writeNullableInt(parcel, this.code)
        // A null list writes -1 and no entries, while a list of two writes 2 and then two class
        // name and parcelable pairs.
        parcel.writeInt(this.items?.size ?: -1)
        // A local copy makes the null check and the loop work on the same list.
        val items = this.items
        if (items != null) {
            for (item in items) {
                parcel.writeString(item.javaClass.name)
                parcel.writeParcelable(item, 0)
            }
        }
        parcel.writeInt(this.version)
    }

    override fun validate() {
        super.validate()
    }

    override fun toString(): String = "AEScreenBase"

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ScreenBase> {

            override fun createFromParcel(parcel: Parcel) = ScreenBase(parcel)

            override fun newArray(size: Int): Array<ScreenBase?> = arrayOfNulls(size)
        }
    }
}
