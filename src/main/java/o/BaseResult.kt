package o

import android.os.Parcel

/**
 * Root of the results: the scanner's result holders ([ResultHolder]) and the models the server
 * sends as a result (a picker's body, a signed action's result). Parcelled like the other models
 * (no fields of its own); [kind] and [read] give the name it is known by.
 */
abstract class BaseResult : ResponseModel {

    constructor()

    constructor(parcel: Parcel) : super(parcel)

    open val kind: String
        get() = typeName

    open fun read(): String = toString()
}
