/*
 * Holds an asynchronously loaded element group and copies it to and from an Android Parcel, on top
 * of the data AEGroupBase handles. The Parcel constructor must read exactly what writeToParcel
 * writes, in the same order: superclass data, fetchData, triggerKeys, isActive, optionalKeys,
 * note, isVisible. That order differs from the order the fields are declared in. validate checks
 * that both lateinit fields were set, and CREATOR lets the platform rebuild instances from a
 * parcel.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * An element group that is loaded asynchronously.
 *
 * @property fetchData The group element holding the entries of this group.
 * @property triggerKeys Keys that trigger this group.
 * @property isActive Whether the group is active.
 * @property optionalKeys Optional keys of this group.
 * @property note An optional note.
 * @property isVisible Whether the group is visible.
 */
public open class AEGroupAsync : AEGroupBase {

    /**
     * Must be set before writeToParcel runs, because it is cast to Parcelable there; validate
     * throws if it was never assigned.
     */
    lateinit public var fetchData: GroupSource

    public var note: String? = null

    lateinit public var triggerKeys: MutableList<String>

    public var isActive: Boolean = false

    public var optionalKeys: MutableList<String>? = null

    public var isVisible: Boolean = false

    /**
     * Runs the superclass checks first, then throws RuntimeException if either lateinit field was
     * never assigned.
     */
    override public fun validate() {
        super.validate()
        if (!::fetchData.isInitialized) throw RuntimeException("Required response field fetchData of type " +
            "AEGroupAsync is missing")
        if (!::triggerKeys.isInitialized) throw RuntimeException("Required response field triggerKeys of type " +
            "AEGroupAsync is missing")
    }

    override public fun toString(): String = "AEGroupAsync"

    constructor()

    public constructor(source: Parcel) : super(source) {
        this.fetchData = source.readItem() as GroupSource
        var is_triggerKeys 
            = source.readInt()
        // A negative count leaves triggerKeys unassigned, which validate then reports as missing.
        if (is_triggerKeys >= 0) {
            var triggerKeys = mutableListOf<String>()
            for (i in 0 until is_triggerKeys) {
                // A null string is stored as an empty one, so the list never holds nulls.
                triggerKeys.add(source.readString() ?: "")
            }
            this.triggerKeys = triggerKeys
        }
        this.isActive = source.readFlag()
        var is_optionalKeys 
            = source.readInt()
        if (is_optionalKeys >= 0) {
            var optionalKeys = mutableListOf<String>()
            for (i in 0 until is_optionalKeys) {
                optionalKeys.add(source.readString() ?: "")
            }
            this.optionalKeys = optionalKeys
        }
        // A nonzero int means a note string follows and zero means null, matching the marker that
        // writeToParcel writes.
        this.note = if (source.readInt() != 0) source.readString() else null
        this.isVisible = source.readFlag()
    }

    override public fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        var t_fetchData = fetchData as Parcelable
        dest.writeString(t_fetchData.javaClass.name)
        dest.writeParcelable(t_fetchData, 0)
        var is_triggerKeys = 
            triggerKeys.size
        dest.writeInt(is_triggerKeys)
        for (i in triggerKeys) {
            dest.writeString(i)
        }
        var v_isActive = isActive
        // From API 29 writeBoolean is used; earlier levels write 1 for true and 0 for false as an
        // int.
        if (Build.VERSION.SDK_INT >= 29) dest.writeBoolean(v_isActive) else
            dest.writeInt(if (v_isActive) 1 else 0)
        var is_optionalKeys = 
            optionalKeys?.size?:-1
        dest.writeInt(is_optionalKeys)
        if (is_optionalKeys >= 0) {
            for (i in optionalKeys!!) {
                dest.writeString(i)
            }
        }
        if (note !== null) {
            dest.writeInt(1)
            dest.writeString(note)
        } else dest.writeInt(0)
        var v_isVisible = isVisible
        if (Build.VERSION.SDK_INT >= 29) dest.writeBoolean(v_isVisible) else
            dest.writeInt(if (v_isVisible) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AEGroupAsync> = object : Parcelable.Creator<AEGroupAsync> {
            override public fun createFromParcel(source: Parcel) : AEGroupAsync = AEGroupAsync(source)
            override public fun newArray(size: Int) : Array<AEGroupAsync?> = arrayOfNulls<AEGroupAsync?>(size)
        }
    }
    override public val name: String 
        get() = "AEGroupAsync"
}
