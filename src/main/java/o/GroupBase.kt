package o

import android.os.Parcel

/** Root of the collapsible groups that name their type by elementType() (the exposed group): its label is that name. */
abstract class GroupBase : common.CollapsibleModel {
    abstract fun elementType(): String

    override val label: String get() = elementType()

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)
}

// A group's child element.
typealias ChildElement = common.PresenterModel
