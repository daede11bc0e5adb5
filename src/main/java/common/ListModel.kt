package common

import android.os.Parcel
import o.ResponseElement

/**
 * The list element (AEList): its items, each an element the registry renders, shown a page of
 * pageSize at a time (all when none is given); its filter keys, search hint and the screen it is on.
 */
open class ListModel : ResponseElement {
    override val typeName = "AEList"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    var items: List<ListItem>? = null
    var filterKeys: List<String>? = null
    var reloadOnBind: Boolean = true
    var lineHeight: Int? = null
    var pageSize: Int? = null
    var filterState: FilterState? = null
    var headerCount: Int = 0
    var footerCount: Int = 0
    var scaleConfig: Float? = null
    var screenName: String? = null
    var searchHint: DialogHint? = null
    var dialogHint: DialogHint? = null

    override fun toString(): String = typeName
}

/** Whether a list's search (or its dialog) is offered. */
class DialogHint {
    var enabled: Boolean = false
}

/** A list's filter options, whether filtering is on, the option selected and the item scale. */
class FilterState(
    var options: List<String>? = null,
    var enabled: Boolean = true,
    var selection: String? = null,
    var scale: Float? = null
)
