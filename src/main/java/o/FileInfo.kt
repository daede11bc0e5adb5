/*
 * Carries a file name and MIME type, written to and read from a Parcel as two strings in the same
 * order. The no-argument constructor leaves both fields unset until assigned, and validate throws
 * a RuntimeException for whichever is still missing.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class FileInfo : ParcelableModel {

    val typeName = "FileInfo"
    lateinit var fileName: String
        internal set
    lateinit var mimeType: String
        internal set

    /**
     * @param fileName name of the file
     * @param mimeType File type
     */
    constructor(fileName: String, mimeType: String) {
        this.fileName = fileName
        this.mimeType = mimeType
    }

    constructor()

    constructor(parcel: Parcel) {
        // Null strings from the parcel become empty strings, so a copy read from a parcel always
        // passes validate.
        fileName = parcel.readString() ?: ""
        mimeType = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing before both fields are assigned throws, because reading an unset lateinit
        // property fails.
        dest.writeString(fileName)
        dest.writeString(mimeType)
    }

    open fun validate() {
        if (!this::fileName.isInitialized) {
            throw RuntimeException("Required response field fileName of type %s is missing".format("FileInfo"))
        }
        if (!this::mimeType.isInitialized) {
            throw RuntimeException("Required response field mimeType of type %s is missing".format("FileInfo"))
        }
    }

    /**
     * Reports the type name only, not the field values.
     */
    override fun toString(): String {
        return "FileInfo"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FileInfo> = object : Parcelable.Creator<FileInfo> {

            override fun createFromParcel(parcel: Parcel): FileInfo {
                return FileInfo(parcel)
            }

            override fun newArray(size: Int): Array<FileInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
