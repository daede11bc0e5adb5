package o

import android.os.Parcel
import common.PresenterModel

/**
 * Root of the element models that name their type by typeName() (the button, AEButton): the element
 * root; each gives its type name both ways.
 */
abstract class AEElementBase : PresenterModel {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    abstract fun typeName(): String
}
