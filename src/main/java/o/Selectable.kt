/*
 * Holds a selectable model with two required labels, several optional labels, notes, key-value
 * pairs, three option sets and three integers, and copies them to and from an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order,
 * because the constructor reads them back by position. validate rejects instances whose required
 * labels were never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class Selectable : BaseModel {
    override val typeName = "LESelectable"

    /**
     * Required field: validate throws if this is never assigned, and writeToParcel dereferences it
     * unconditionally.
     */
    lateinit var listLabel: Label
    var previousLabel: Label? = null
    var nextLabel: Label? = null
    var endLabel: Label? = null
    lateinit var selectedLabel: Label
    var hintLabel: Label? = null
    var note: Note? = null
    var pairs: List<KeyValuePair>? = null
    var engineOptions: EngineOptions? = null
    var fallbackOptions: EngineOptions? = null
    var overrideOptions: EngineOptions? = null
    var sourceIndex: Int = -1
    var targetIndex: Int = -1
    var mode: Int = 0
    var trailingNote: Note? = null

    /**
     * Exposes the overridable typeName through a getter that subclasses cannot override.
     */
    final val _typeName: String
        get() = typeName

    /**
     * Runs the base checks first, then throws naming the first missing required label.
     */
    final override fun validate() {
        super.validate()
        if (!this::listLabel.isInitialized) {
            throw RuntimeException("Required response field listLabel of type $typeName is missing")
        }
        if (!this::selectedLabel.isInitialized) {
            throw RuntimeException("Required response field selectedLabel of type $typeName is missing")
        }
    }

    override fun toString(): String = "LESelectable"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Required labels are written as their runtime class name followed by the value, without
        // the presence flag that optional fields use.
        dest.writeString(listLabel::class.java.name)
        dest.writeParcelable(listLabel as Parcelable, 0)
        ParcelUtil.write(dest, previousLabel as Parcelable?)
        ParcelUtil.write(dest, nextLabel as Parcelable?)
        ParcelUtil.write(dest, endLabel as Parcelable?)
        dest.writeString(selectedLabel::class.java.name)
        dest.writeParcelable(selectedLabel as Parcelable, 0)
        ParcelUtil.write(dest, hintLabel as Parcelable?)
        ParcelUtil.write(dest, note as Parcelable?)
        // A count of -1 marks a null list, so null and empty stay distinct: null writes -1 and
        // reading leaves pairs null, while an empty list writes 0 and reading yields an empty
        // ArrayList.
        if (pairs != null) {
            dest.writeInt(pairs!!.size)
            for (keyValuePair in pairs!!) {
                dest.writeString(keyValuePair::class.java.name)
                dest.writeParcelable(keyValuePair as Parcelable, 0)
            }
        } else {
            dest.writeInt(-1)
        }
        ParcelUtil.write(dest, engineOptions as Parcelable?)
        ParcelUtil.write(dest, fallbackOptions as Parcelable?)
        ParcelUtil.write(dest, overrideOptions as Parcelable?)
        dest.writeInt(sourceIndex)
        dest.writeInt(targetIndex)
        dest.writeInt(mode)
        ParcelUtil.write(dest, trailingNote as Parcelable?)
    }

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        listLabel = ParcelUtil.read(parcel)
        // A nonzero int before an optional value marks it present; zero leaves the field null.
        previousLabel = if (parcel.readInt() != 0) ParcelUtil.read(parcel) else null
        nextLabel = if (parcel.readInt() != 0) ParcelUtil.read(parcel) else null
        endLabel = if (parcel.readInt() != 0) ParcelUtil.read(parcel) else null
        selectedLabel = ParcelUtil.read(parcel)
        hintLabel = if (parcel.readInt() != 0) ParcelUtil.read(parcel) else null
        note = if (parcel.readInt() != 0) ParcelUtil.read(parcel) else null
        val readInt = parcel.readInt()
        // Any negative count, such as the -1 written for a null list, leaves pairs null.
        if (readInt >= 0) {
            pairs = ArrayList()
            for (i in 0 until readInt) {
                (pairs as MutableList<KeyValuePair>).add(ParcelUtil.read(parcel) as KeyValuePair)
            }
        }
        engineOptions = if (parcel.readInt() != 0) ParcelUtil.read(parcel) else null
        fallbackOptions = if (parcel.readInt() != 0) ParcelUtil.read(parcel) else null
        overrideOptions = if (parcel.readInt() != 0) ParcelUtil.read(parcel) else null
        // These three ints are read back in the order sourceIndex, targetIndex, mode, matching the
        // write order.
        sourceIndex = parcel.readInt()
        targetIndex = parcel.readInt()
        mode = parcel.readInt()
        trailingNote = if (parcel.readInt() != 0) ParcelUtil.read(parcel) else null
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Selectable> = object : Parcelable.Creator<Selectable> {
            override fun createFromParcel(parcel: Parcel): Selectable {
                return Selectable(parcel)
            }

            override fun newArray(size: Int): Array<Selectable?> {
                // Returns an array of the requested size with every slot null.
                return arrayOfNulls(size)
            }
        }
    }
}
