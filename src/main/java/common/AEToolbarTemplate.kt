package common

import o.MarkupText
import o.ToolbarParcel

/**
 * The toolbar element (AEToolbar): its toolbar's actions (toolbarData), its title (titleRef, shown
 * as the title mode says: 0 or 1 in the toolbar, padded from the start in 1; 2 in the title view),
 * and the titles other elements select by key (items) under the title's key (title).
 */
open class AEToolbarTemplate : PresenterModel() {
    var title: String? = null
    var titleRef: MarkupText? = null
    var toolbarData: ToolbarParcel? = null
    var titleMode: Int = 0
    var items: List<TitleItem>? = null

    override fun toString() = "AEToolbar"

    /** A title the toolbar can show: its key and text. */
    open class TitleItem {
        var key: String = ""
        lateinit var textRef: MarkupText
    }
}

// The toolbar element's pieces under the names its presenter uses.
typealias ToolbarBinding = o.ElementAeToolbarBinding
typealias ToolbarInflater = androidx.databinding.DataBindingUtil
typealias NavigationDrawable = o.TextDrawable
typealias ActionHandler = o.ActionListener
typealias EventSource = o.PresenterContext
typealias Listener = EventListener

