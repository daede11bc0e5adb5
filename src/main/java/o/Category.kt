/*
 * Models a category record that can travel through a Parcel: a key, an option object, a label and
 * an optional note, written and read in that order. title is not part of the parcel.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class Category : ParcelableModel {
    /**
     * key, engineOptions and label must be set before writeToParcel, or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var key: String

    lateinit var engineOptions: EngineOptions

    lateinit var label: String

    /**
     * Every constructor starts it as null. It changes only when assigned, or when the parcel flag
     * says a note follows.
     */
    var note: String?

    var title: String = "Category"

    constructor() {
        this.note = null
    }

    constructor(source: Parcel) : this() {
        // A null key or label in the parcel becomes an empty string.
        this.key = source.readString().orEmpty()
        this.engineOptions = readParcelable(source) as EngineOptions
        this.label = source.readString().orEmpty()
        // The int flag lets a missing note stay null rather than become empty.
        if (source.readInt() != 0) {
            this.note = source.readString()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.key)
        val secondDescriptor = this.engineOptions
        // The class name goes out before the parcelable itself.
        dest.writeString(secondDescriptor.javaClass.name)
        dest.writeParcelable(secondDescriptor, 0)
        dest.writeString(this.label)
        val firstDescriptor = this.note
        if (firstDescriptor != null) {
            dest.writeInt(1)
            dest.writeString(firstDescriptor)
        } else {
            dest.writeInt(0)
        }
    }

    override fun toString(): String {
        return "Category"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): Category {
                return Category(source)
            }
        }
    }
}
