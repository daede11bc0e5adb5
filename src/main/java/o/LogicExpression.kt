package o

import android.os.Parcel

/**
 * Root of the logic expressions (LogicAnd, LogicOr, LogicNot, LogicCompare, LogicFinal): a tree
 * the server sends with an element. Each names its kind by typeName() or operationName().
 */
abstract class LogicExpression : ResponseModel {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    open fun typeName(): String = operationName()

    open fun operationName(): String = "LogicExpression"

    // The kind the evaluator (ConditionStateHolder) tells the nodes apart by.
    fun kind(): String = typeName()

    protected fun readBoolean(parcel: Parcel): Boolean = ParcelHelper.readBoolean(parcel)

    // Same check as validate(), under the name some expressions use.
    open fun checkRequiredFields() {
        validate()
    }
}
