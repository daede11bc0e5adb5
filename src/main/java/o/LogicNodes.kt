package o

import app.LogicOr
import model.CompareDataType
import model.CompareDataTypeDate
import model.LogicAnd
import model.LogicCompare
import model.LogicFinal
import model.LogicNot
import model.LogicValue

// The logic models under the names ConditionStateHolder evaluates them by.
typealias LogicNode = LogicExpression
typealias BaseValue = LogicExpression
typealias Lookup = LogicExpression
typealias LogicCompareNode = LogicCompare
typealias LogicValueNode = LogicValue
typealias LogicOrNode = LogicOr
typealias LogicAndNode = LogicAnd
typealias LogicNotNode = LogicNot
typealias LogicFinalNode = LogicFinal
typealias DataType = CompareDataType
typealias BaseEngineOptions = CompareDataType
typealias DateCompareDataType = CompareDataTypeDate

// A compare leaf: the value under key is compared with compareValue by operatorCode; the flag the
// server sends with it is the leaf's last result, which the evaluator keeps up to date.
val LogicCompare.key: String get() = lookupKey
val LogicCompare.compareValue: String get() = lookupValue
val LogicCompare.operatorCode: Int get() = comparisonOperator
var LogicCompare.matches: Boolean
    get() = caseSensitive
    set(value) { caseSensitive = value }

// A value leaf: matches when the value under key equals value.
val LogicValue.key: String get() = lookupKey
val LogicValue.value: String? get() = optionalValue
var LogicValue.matches: Boolean
    get() = enabled
    set(value) { enabled = value }

val LogicOr.left: LogicExpression get() = op1
val LogicOr.right: LogicExpression get() = op2
val LogicAnd.left: LogicExpression get() = op1
val LogicAnd.right: LogicExpression get() = op2
val LogicNot.operand: LogicExpression get() = op
val LogicFinal.finalValue: Boolean get() = value

fun CompareDataType.typeName(): String = label
val CompareDataTypeDate.dateFormat: String get() = text
