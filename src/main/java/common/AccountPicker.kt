package common

import android.os.Parcel
import androidx.lifecycle.LifecycleOwner
import o.Action
import o.ResponseModel

// The account picker's model, its bindings and its listeners under the names its presenter uses.
typealias AccountPickerElement = o.AEAccountPicker
typealias PickerElement = o.UiComponent
typealias AccountPickerBinding = o.ElementAeViewPagerPickerBinding
typealias AccountPickerItemBinding = o.ViewAccountPickerItemBinding
typealias ChannelListener = EventListener
typealias SubscriptionOwner = LifecycleOwner

// The dots under a picker's pages that follow its pager.
typealias PickerContainerView = o.RulerView

/** An item of a picker: the action a tap on its page runs, its page's tag and the values it adds to the screen's request while shown. */
interface PickerItem {
    val value: Action?
    val tag: String?
    val extras: Map<String, String?>?
}

/**
 * An account the account picker shows as a page: its id (the picker's value while it is the one shown), the code
 * its page hears its selected state under, its name and number, the actions run when it is shown and when its page
 * is tapped, and the events published on the screen's MAIN channel while it is the picker's value.
 */
open class AccountItem : ResponseModel, PickerItem {
    constructor() : super()

    /** The product picker's items (o.ProductPickerItem) are read from a parcel after these fields, which are not parcelled. */
    constructor(parcel: Parcel) : super(parcel)

    var id: String = ""
    var code: String = ""
    var title: String? = null
    var description: String? = null
    var selectAction: Action? = null
    var clickAction: Action? = null
    var events: List<Event>? = null
    override var extras: Map<String, String?>? = null

    override val value: Action?
        get() = clickAction

    override val tag: String?
        get() = id

    override fun toString(): String = "AccountItem"

    /** The type name, as the product picker's items give theirs. */
    open fun typeName(): String = typeName

    /** An event an account publishes: its name and value. */
    open class Event {
        var name: String = ""
        var value: String? = null
    }
}
