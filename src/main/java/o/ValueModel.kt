package o

import android.os.Parcel
import common.PresenterModel

/**
 * Element models that hold a value (inputs, pickers, switches): the value the element shows and
 * publishes under its key. Subclasses parcel it with their own fields.
 */
abstract class ValueModel : PresenterModel {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    open var value: String? = null
}
