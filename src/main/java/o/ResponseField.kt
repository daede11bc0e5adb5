package o

import android.os.Parcel
import common.PresenterModel

/**
 * Root of the element models that name their server type in `type` (the image element, AEImage):
 * an element model whose type name is that type.
 */
abstract class ResponseField : PresenterModel {

    abstract val type: String

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    override val typeName: String
        get() = type
}
