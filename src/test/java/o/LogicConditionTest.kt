/*
 * Tests ConditionStateHolder, which evaluates a logic tree against the values dispatched on an
 * EventBus's MAIN channel and re-evaluates when they change. The trees are built from LogicAnd,
 * LogicOr and LogicNot over LogicValue, LogicCompare and LogicFinal leaves. The results pin
 * LogicCompare's comparisonOperator codes 1 to 5 to less-than, at-most, equal, at-least and
 * greater-than. In each, the dispatched value is on the left and lookupValue on the right.
 */
package o

import app.LogicOr
import hr.telleza.android.ae.core.architecture.EventBus
import model.CompareDataType
import model.CompareDataTypeDate
import model.CompareDataTypeNumber
import model.CompareDataTypeStringLength
import model.LogicAnd
import model.LogicCompare
import model.LogicFinal
import model.LogicNot
import model.LogicValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogicConditionTest {

    /**
     * Operator 5 compares as numbers: 150.00 > 100 holds, 100 > 100 does not.
     */
    private fun amountOver(limit: String) = LogicCompare().apply {
        lookupKey = "amount"; lookupValue = limit; comparisonOperator = 5; dataType = CompareDataTypeNumber()
    }

    /**
     * Holds when the value dispatched for type equals the given text.
     */
    private fun typeIs(value: String) = LogicValue().apply { lookupKey = "type"; optionalValue = value }

    /**
     * Lets the tests write bus.set(key, value); it dispatches on the first bus's MAIN channel with
     * null as the third argument.
     */
    private fun MutableList<EventBus>.set(key: String, value: String?) = first().channel("MAIN").dispatch(key, value, null)

    @Test
    fun conditionFollowsTheValuesItsLeavesWatch() {
        val bus = mutableListOf(EventBus())
        // amount > 100 and not (type == "instant")
        val condition = LogicAnd().apply { op1 = amountOver("100"); op2 = LogicNot().apply { op = typeIs("instant") } }
        val holder = ConditionStateHolder(bus.first(), condition)
        // No amount has been dispatched yet, so the comparison fails and the whole AND is false.
        assertFalse(holder.currentValue())

        bus.set("amount", "150.00")
        assertTrue(holder.currentValue())
        bus.set("type", "instant")
        assertFalse(holder.currentValue())
        assertEquals(ConditionState(false, true), holder.state())
        bus.set("type", "sepa")
        assertTrue(holder.currentValue())
        // 100 equals the limit, which is not above it, so the AND fails again.
        bus.set("amount", "100")
        assertFalse(holder.currentValue())
    }

    @Test
    fun eachOperatorComparesByItsDataType() {
        val bus = mutableListOf(EventBus())
        fun compare(key: String, operator: Int, limit: String, type: CompareDataType) = ConditionStateHolder(bus.first(),
            LogicCompare().apply { lookupKey = key; lookupValue = limit; comparisonOperator = operator; dataType = type })
        val shorter = compare("name", 1, "abcd", CompareDataTypeStringLength())
        val atMost = compare("amount", 2, "100", CompareDataTypeNumber())
        val equal = compare("amount", 3, "100", CompareDataTypeNumber())
        val fromDate = compare("date", 4, "01.02.2024", CompareDataTypeDate().apply { text = "dd.MM.yyyy" })
        val conditions = listOf(shorter, atMost, equal, fromDate, ConditionStateHolder(bus.first(), LogicFinal().apply { value = true }))

        // 'zzz' has length 3, which is below 4. 100.0 equals 100 as a number, so at-most and equal
        // both hold. The date equals the limit, so at-least holds. LogicFinal holds regardless.
        bus.set("name", "zzz"); bus.set("amount", "100.0"); bus.set("date", "01.02.2024")
        assertEquals(listOf(true, true, true, true, true), conditions.map { it.currentValue() })
        // Length 4 is not below 4; 100.01 is above 100 and differs from it; 31.01.2024 is before
        // the limit. LogicFinal still holds.
        bus.set("name", "abcd"); bus.set("amount", "100.01"); bus.set("date", "31.01.2024")
        assertEquals(listOf(false, false, false, false, true), conditions.map { it.currentValue() })
        bus.set("amount", "99")
        // 99 passes at-most only, and the name and date results are unchanged.
        assertEquals(listOf(false, true, false, false, true), conditions.map { it.currentValue() })
        bus.set("amount", null)
        // A null amount fails the numeric comparison instead of holding.
        assertFalse(atMost.currentValue())
    }

    @Test
    fun aValueThatDoesNotParseFailsTheComparison() {
        val bus = mutableListOf(EventBus())
        val holder = ConditionStateHolder(bus.first(), LogicOr().apply { op1 = amountOver("10"); op2 = typeIs("x") })
        bus.set("amount", "12")
        assertTrue(holder.currentValue())
        // '12,5 EUR' does not parse as a number, so the comparison fails. type was never set, so
        // the OR fails as well.
        bus.set("amount", "12,5 EUR")
        assertFalse(holder.currentValue())
    }

    @Test
    fun withoutAConditionTheDefaultHolds() {
        // A null condition yields the holder's default: true, or the third argument when false is
        // passed.
        assertTrue(ConditionStateHolder(EventBus(), null).currentValue())
        assertFalse(ConditionStateHolder(EventBus(), null, false).currentValue())
    }

    @Test
    fun aConditionFromTheServerComparesTextAlphabetically() {
        val bus = mutableListOf(EventBus())
        // name > "m", compared as text
        val compare = ModelReader.read(mapOf("data#type" to "LogicCompare", "lookupKey" to "name", "lookupValue" to "m", "comparisonOperator" to 5,
            "dataType" to mapOf("data#type" to "CompareDataTypeStringAlphabetical"))) as LogicCompare
        val holder = ConditionStateHolder(bus.first(), compare)

        bus.set("name", "nora")
        assertTrue(holder.currentValue())
        bus.set("name", "anna")
        assertFalse(holder.currentValue())
    }
}
