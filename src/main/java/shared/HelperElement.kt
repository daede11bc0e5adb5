package shared

import common.PresenterModel
import model.Action
import model.StyledString
import o.EngineOptions

/**
 * The helper element (AEHelper): its cards, one a page of a pager (items), the side paddings it may
 * add above and below the pager, and the action run once the last card is dismissed (scale). Its
 * fields go by the names the presenter and the card's binding read them under.
 */
open class HelperElement : PresenterModel() {
    var items: List<HelperItem> = emptyList()
    var addTopPadding: Boolean = false
    var addBottomPadding: Boolean = false
    var scale: Action? = null

    override fun toString() = "AEHelper"
}

/**
 * A helper card: its texts, image and colour, the action a tap on it runs (scale) and the one its
 * dismiss icon (that action's image) runs before the card is removed.
 */
open class HelperItem {
    var description: StyledString? = null
    var details: StyledString? = null
    var image: EngineOptions? = null
    var backgroundColor: String? = null
    var scale: Action? = null
    var dismissAction: Action? = null
}
