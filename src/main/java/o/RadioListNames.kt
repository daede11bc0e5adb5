package o

import android.os.Parcel
import common.ListModel
import model.StyledString

// The radio list's model and its items under the names its presenter and row holder read them by.

// The radio list presenter's configuration is its model.
typealias RadioListConfig = RadioList

// The key its selection goes under, the bounds of how many options may be checked, and the action a
// change runs: the model's valuesKey, lowerBound, upperBound and extra (pairings chosen here).
val RadioList.key: String
    get() = valuesKey

val RadioList.minSelection: Int?
    get() = lowerBound

val RadioList.maxSelection: Int?
    get() = upperBound

val RadioList.command: Action?
    get() = extra

typealias ListExtra = Action

/**
 * A list element that shows options (the radio list): its options, the values checked at the start
 * (joined by the list's separator), whether more than one may be checked, and the key its
 * "limit reached" flag goes under.
 */
open class OptionListModel : ListModel {
    var options: MutableList<ListItem>? = null
    var selectedValues: String? = null
    var multiSelect: Boolean = false
    var flagKey: String? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        @Suppress("UNCHECKED_CAST")
        options = parcel.readArrayList(ListItem::class.java.classLoader) as MutableList<ListItem>?
        selectedValues = parcel.readString()
        multiSelect = ParcelHelper.readBoolean(parcel)
        flagKey = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeList(options)
        parcel.writeString(selectedValues)
        ParcelHelper.writeBoolean(parcel, multiSelect)
        parcel.writeString(flagKey)
    }
}

/** An option of a list of options: its value, its texts on either side and their icons. */
abstract class ListItem {
    abstract val value: String?
    abstract val startLabel: StyledString
    var endLabel: StyledString? = null
    var startOptions: Details? = null
    var endOptions: Details? = null

    // 0 centre, 1 end, 2 top, 3 bottom; else start.
    var gravityCode: Int = -1
}

// The rows of the radio list's holder are its options.
typealias DetailedListItem = ListItem

/**
 * An option that is checked or not: its box at the row's start (position -1) or end, drawn as a
 * radio (style 0), and its key, its value unless it has one of its own.
 */
abstract class CheckableItem : ListItem() {
    var checked: Boolean = false
    var position: Int = -1
    var style: Int = 0
    var token: String? = null
    open val key: String?
        get() = value
}

// The presenter's name for an option's check.
var RadioItem.selected: Boolean
    get() = checked
    set(value) {
        checked = value
    }

/** A row that separates options; no option is one. */
abstract class SeparatorItem : ListItem()

/** The options a list of options shows, and whether one of them is selected. */
class ListData(val items: List<ListItem>?, var hasSelection: Boolean = false)

/** A flag (or other value) of a list under a key. */
class ListChange(val key: String, val value: String?)

/** Sets values of a list: its changes. */
class ListUpdate : Action() {
    var changes: List<ListChange>? = null
}
