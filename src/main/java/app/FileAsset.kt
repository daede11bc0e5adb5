/*
 * Parcelable asset subclass that adds only a type field; parceling, unparceling and preparation
 * all defer to AssetModel, and CREATOR rebuilds instances through the Parcel constructor.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class FileAsset : AssetModel {

    @JvmField
    var type: String = "FileAsset"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Writes nothing of its own, so the type field is not parcelled and reads back as its default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun prepare() {
        super.prepare()
    }

    override fun toString(): String {
        return "FileAsset"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileAsset?> = object : Parcelable.Creator<FileAsset?> {

            override fun createFromParcel(parcel: Parcel): FileAsset = FileAsset(parcel)
            override fun newArray(size: Int): Array<FileAsset?> = arrayOfNulls(size)
        }
    }
}
