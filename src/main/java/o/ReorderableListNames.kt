package o

import android.os.Parcel

// The reorderable list's model (o.ReorderableList) under the names its presenter and parcel read.

// The presenter's model is the reorderable list.
typealias ListElementModel = ReorderableList

// The list's header is a list element (an LE* model), like its elements.
typealias ListHeader = ListElement

// The separator its items' order is joined by: the model's valueDelimiter.
val ReorderableList.separator: String
    get() = valueDelimiter

/**
 * Root of the list models that hold a value (the reorderable list): the key the value goes under
 * (its items in their order) and the keys the list announces on the MAIN channel once it is set up.
 */
abstract class ListModel : ValueModel {
    var key: String = ""
    var actions: List<String>? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        key = parcel.readString() ?: ""
        value = parcel.readString()
        actions = parcel.createStringArrayList()
    }

    override val text: String
        get() = key

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(key)
        dest.writeString(value)
        dest.writeStringList(actions)
    }
}
