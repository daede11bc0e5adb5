package o

/** A condition's result and the result before it (null before the first evaluation). */
data class ConditionState(val value: Boolean, val previous: Boolean?)
