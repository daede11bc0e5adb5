package app

import android.os.Parcel
import o.ParcelHelper
import o.TabsConfig

/**
 * Root of the tabbed groups (AEGroupTabs): a group whose pages are its tabs. How the tabs are shown
 * ([mode]: 0 boxed, 1 titles aligned by position, 2 titles at the start), the id of the tab shown
 * first ([initialTabId]) and the key under which the shown tab's id goes out on the SET channel
 * ([currentTabId]), as its presenter reads them. The group's own children are its tabs' elements, so
 * it needs none besides them.
 */
open class AETabbedGroup : model.AEGroup, TabsConfig {
    var mode: Int = 0

    var initialTabId: String? = null

    var currentTabId: String = ""

    constructor() : super() {
        children = emptyList()
    }

    constructor(parcel: Parcel) : super(parcel) {
        mode = parcel.readInt()
        initialTabId = if (parcel.readInt() != 0) parcel.readString() else null
        currentTabId = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(mode)
        ParcelHelper.writeOptional(dest, initialTabId)
        dest.writeString(currentTabId)
    }
}
