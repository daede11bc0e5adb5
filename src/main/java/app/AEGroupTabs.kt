/*
 * Parcelable tab-group model holding a list of AETab plus an optional title, a selected index and
 * a scroll flag. After the parent's data, the Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: the tab count, then each tab as its class name followed by the
 * parcelable, then a 1/0 presence flag with the title, then the index and the boolean. validate
 * throws unless tabs was filled, and a parcel carrying a negative count never fills it.
 */
package app

import o.*
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class AEGroupTabs : AETabbedGroup {
    final override val typeName: String = "AEGroupTabs"

    lateinit var tabs: List<AETab>

    @JvmField
    var title: String? = null

    @JvmField
    var selectedTabIndex: Int = 0

    @JvmField
    var isScrollable: Boolean = false

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        val size = parcel.readInt()
        // A negative count leaves the tabs unset.
        if (size >= 0) {
            tabs = ArrayList()
            for (i in 0 until size) {
                (tabs as MutableList<AETab>).add(parcel.readParcelable())
            }
        }
        title = if (parcel.readInt() != 0) parcel.readString() else null
        selectedTabIndex = parcel.readInt()
        isScrollable = parcel.readBooleanCompat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Needs tabs to be set, and the count written here is what the constructor's loop reads
        // back.
        parcel.writeInt(tabs.size)
        for (tab in tabs) {
            val parcelable = tab as Parcelable
            parcel.writeString(parcelable.javaClass.name)
            parcel.writeParcelable(parcelable, 0)
        }
        val currentTitle = title
        if (currentTitle != null) {
            parcel.writeInt(1)
            parcel.writeString(currentTitle)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(selectedTabIndex)
        val scrollable = if (isScrollable) 1 else 0
        // readBooleanCompat makes the same API 29 check, so reader and writer pick the same
        // encoding: writeBoolean on newer versions, an int 1 or 0 on older ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(scrollable != 0)
            return
        }
        parcel.writeInt(scrollable)
    }

    final override fun validate() {
        super.validate()
        if (!::tabs.isInitialized) {
            throw RuntimeException("Required response field tabs of type AEGroupTabs is missing")
        }
    }

    override fun toString(): String = "AEGroupTabs"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AEGroupTabs> =
            object : Parcelable.Creator<AEGroupTabs> {
                override fun newArray(size: Int): Array<AEGroupTabs?> = arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): AEGroupTabs = AEGroupTabs(source)
            }
    }
}
