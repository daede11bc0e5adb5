/*
 * Carries one tab's id, title, page element and optional action as a parcelable response model.
 * The parcel constructor reads the fields back in exactly the order writeToParcel writes them,
 * after the parent's fields. validate rejects a tab that arrived without its title or element.
 */
package app

import android.os.Parcel
import android.os.Parcelable
import common.PresenterModel
import model.Action
import o.ParcelHelper
import o.ResponseModel

/**
 * One tab of an AEGroupTabs: its id, its title, the element its page shows, and the action run
 * when the tab is selected ([content], optional).
 */
class AETab : ResponseModel {
    var id: String = ""

    lateinit var title: String

    lateinit var element: PresenterModel

    var content: Action? = null

    constructor() : super()

    /**
     * Reads in writeToParcel's order; a missing id or title string becomes empty rather than null.
     */
    constructor(parcel: Parcel) : super(parcel) {
        id = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        // An int comes before each parcelled model: it is skipped before the required element, and
        // before content a zero means none, leaving content null.
        element = ParcelHelper.readParcelable(parcel.also { it.readInt() })
        content = if (parcel.readInt() != 0) ParcelHelper.readParcelable<Action>(parcel) else null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(id)
        dest.writeString(title)
        ParcelHelper.writeParcelable(dest, element)
        ParcelHelper.writeParcelable(dest, content)
    }

    override fun validate() {
        super.validate()
        // id has a default and content is optional, so only these two lateinit fields are checked.
        if (!::title.isInitialized) throw RuntimeException("Required response field title of type AETab is missing")
        if (!::element.isInitialized) throw RuntimeException("Required response field element of type AETab is missing")
    }

    override fun toString(): String = "AETab"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AETab> = object : Parcelable.Creator<AETab> {
            override fun createFromParcel(source: Parcel) = AETab(source)
            override fun newArray(size: Int): Array<AETab?> = arrayOfNulls(size)
        }
    }
}
