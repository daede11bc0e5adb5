/*
 * Holds a boolean ConditionState computed from a tree of logic nodes and recomputes it whenever a
 * subscribed key on the "MAIN" channel changes. At construction it gathers the keys named by
 * compare and value leaves, subscribes to them, and evaluates the tree once. Each later update
 * passes the changed key and value down the tree. Only leaves with that key refresh their cached
 * matches flag, while OR, AND and NOT nodes combine the cached flags. lastResult carries the
 * previous outcome into each new state, so a state holds both the current and the prior value.
 */
package o

import common.StateHolder
import hr.telleza.android.ae.core.architecture.EventBus
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * State holder whose boolean value is computed from a logic condition.
 *
 * @param defaultValue Default value to use if condition is not defined.
 */
class ConditionStateHolder(
    bus: EventBus,
    private val condition: LogicNode?,
    private val defaultValue: Boolean = true
) : StateHolder<ConditionState>(), ChannelListener {

    /**
     * Outcome of the last evaluation. It is stored as the "previous" part of the next
     * ConditionState and is null until the first state has been set.
     */
    private var lastResult: Boolean? = null

    init {
        // Subscribes only to the keys the tree references. With no condition, the spread array is
        // empty and no key is subscribed.
        bus.channel("MAIN").subscribe(this, *(condition?.let { collectKeys(it) }?.toTypedArray() ?: emptyArray()))

        // Evaluation with a null key rewrites no leaf, so the result comes from the matches flags
        // the nodes already hold. The previous value is null here because lastResult is still
        // unset.
        setState(condition?.let { ConditionState(evaluateNode(it, null, null), lastResult) } ?: ConditionState(defaultValue, lastResult))
            .also {
                // Records the initial value so that the first update reports it as the previous
                // result.
                lastResult = state()?.value
            }
    }

    constructor(
        pad: PresenterContext,
        condition: LogicNode?,
        defaultValue: Boolean = true
    ) : this(pad.eventBus(), condition, defaultValue)

    fun currentValue(): Boolean {
        // Falls back to defaultValue while no state has been set.
        return state()?.value ?: defaultValue
    }

    /**
     * Values arriving on any other channel are ignored.
     */
    override fun onChannelValue(channel: String, key: String, value: String?) {
        when (channel) {
            "MAIN" -> {
                update(key, value)
            }
        }
    }

    /**
     * Builds the union of keys from both branches of OR and AND and from the NOT operand. A Set
     * collapses keys that repeat, and nodes of other kinds add nothing.
     */
    private fun collectKeys(node: LogicNode): Set<String> {
        val returnValue = mutableSetOf<String>()
        when (node.kind()) {
            "LogicCompare" -> {
                returnValue.add((node as LogicCompareNode).key)
            }
            "LogicValue" -> {
                returnValue.add((node as LogicValueNode).key)
            }
            "LogicOr" -> {
                with(node as LogicOrNode) {
                    returnValue.addAll(
                        collectKeys(left)
                    )
                    returnValue.addAll(
                        collectKeys(right)
                    )
                }
            }
            "LogicAnd" -> {
                with(node as LogicAndNode) {
                    returnValue.addAll(
                        collectKeys(left)
                    )
                    returnValue.addAll(
                        collectKeys(right)
                    )
                }
            }
            "LogicNot" -> {
                returnValue.addAll(
                    collectKeys((node as LogicNotNode).operand)
                )
            }
        }
        return returnValue
    }

    /**
     * Sets state using provided condition.
     */
    fun update(key: String, value: String?): ConditionStateHolder {
        val state = condition?.let {
            // Example: with lastResult true and an evaluation of false, the new state is
            // ConditionState(false, true), and lastResult then becomes false.
            evaluateNode(it, key, value).let { result -> ConditionState(result, lastResult).also { lastResult = result } }
        } ?: ConditionState(defaultValue, lastResult).also { lastResult = defaultValue }
        setState(state)
        return this
    }

    /**
     * The tree keeps state between calls: a leaf's matches flag changes only when its key equals
     * the incoming key, and otherwise its earlier flag is reused.
     */
    private fun evaluateNode(node: LogicNode, key: String?, value: String?): Boolean {
        return when (node.kind()) {
            "LogicCompare" -> {
                (node as LogicCompareNode).also {
                    if (it.key == key) {
                        it.matches = evaluate(it, value)
                    }
                }.matches
            }
            "LogicValue" -> {
                (node as LogicValueNode).also {
                    if (it.key == key) {
                        // This is an exact string match. A null incoming value matches only when
                        // the leaf's value is also null.
                        it.matches = (it.value == value)
                    }
                }.matches
            }
            "LogicOr" -> {
                (node as LogicOrNode).run {
                    // The infix or and and do not short-circuit, so both sides are always
                    // evaluated. Every leaf with the changed key refreshes its cache even when the
                    // left side already decides the result.
                    evaluateNode(left, key, value) or
                            evaluateNode(right, key, value)
                }
            }
            "LogicAnd" -> {
                (node as LogicAndNode).run {
                    evaluateNode(left, key, value) and
                            evaluateNode(right, key, value)
                }
            }
            "LogicNot" -> {
                !evaluateNode((node as LogicNotNode).operand, key, value)
            }
            "LogicFinal" -> {
                (node as LogicFinalNode).finalValue
            }
            else -> false
        }
    }

    companion object {
        /**
         * Returns true when value and compareValue satisfy the node's operator under its data
         * type. A null value is always false.
         */
        private fun evaluate(node: LogicCompareNode, value: String?): Boolean {
            return if (value == null) {
                false
            } else {
                try {
                    val comparison = when (node.dataType.typeName()) {
                        "CompareDataTypeStringLength" -> {
                            // Compares lengths only. For example, "abcd" against "xy" gives a
                            // comparison of 4 against 2, which is positive.
                            value.length.compareTo(node.compareValue.length)
                        }
                        "CompareDataTypeStringAlphabetical" -> {
                            // Lexicographic order by UTF-16 code units, so it is case-sensitive.
                            value.compareTo(node.compareValue)
                        }
                        "CompareDataTypeDate" -> {
                            // Both strings are parsed with the node's pattern in the default
                            // locale. If the value parses to null, the method returns false.
                            SimpleDateFormat(
                                (node.dataType as DateCompareDataType).dateFormat,
                                Locale.getDefault()
                            ).run {
                                (parse(value) ?: return false).compareTo(parse(node.compareValue))
                            }
                        }
                        "CompareDataTypeNumber" -> {
                            // The comparison ignores scale, so "1.0" against "1" gives 0.
                            // Non-numeric text throws and ends up as false.
                            BigDecimal(value).compareTo(BigDecimal(node.compareValue))
                        }
                        else -> {
                            throw IllegalArgumentException("Invalid data type - ${node.dataType}")
                        }
                    }
                    // Maps codes 1 to 5 onto <, <=, ==, >= and >. For example, value "5",
                    // compareValue "3" and code 5 give a comparison of 1, which is true.
                    when (node.operatorCode) {
                        1 -> comparison < 0
                        2 -> comparison <= 0
                        3 -> comparison == 0
                        4 -> comparison >= 0
                        5 -> comparison > 0
                        else -> {
                            throw IllegalArgumentException("Invalid operator - ${node.operatorCode}")
                        }
                    }
                } catch (e: Exception) {
                    "Exception while evaluating LogicCompare - $e"
                    // Any exception, including an unknown data type or operator, makes the
                    // comparison false.
                    false
                }
            }
        }
    }
}
