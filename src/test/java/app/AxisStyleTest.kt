/*
 * Checks how AxisStyle.computeRange pads the data span into the axis range. It pads by ten percent
 * of the span on each side, and by one unit on each side when the minimum and maximum are equal.
 * With a custom minimum, the minimum is kept and only the maximum is padded.
 */
package app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AxisStyleTest {
    @Test
    fun rangeIsPaddedByTenPercentOfTheDataSpanOnEachSide() {
        val axis = AxisStyle(AxisStyle.Side.LEFT)
        // A span of 100 gives padding of 10: minimum -10, maximum 110, range 120.
        axis.computeRange(0f, 100f)
        assertEquals(-10f, axis.axisMinimum, 0.001f)
        assertEquals(110f, axis.axisMaximum, 0.001f)
        assertEquals(120f, axis.axisRange, 0.001f)
    }

    @Test
    fun aSingleValueGetsOneUnitEachSide() {
        val axis = AxisStyle()
        axis.computeRange(5f, 5f)
        assertEquals(4f, axis.axisMinimum, 0.001f)
        assertEquals(6f, axis.axisMaximum, 0.001f)
        assertEquals(2f, axis.axisRange, 0.001f)
    }

    @Test
    fun aFixedMinimumStaysAndThePaddingFollowsFromIt() {
        val axis = AxisStyle()
        axis.customMinimum = true
        axis.axisMinimum = 0f
        // The span runs from the fixed 0 to 120, so 10% is 12 and the maximum is 132. Measuring
        // from the data minimum of 20 would give 130 instead.
        axis.computeRange(20f, 120f)
        assertEquals(0f, axis.axisMinimum, 0.001f)
        assertEquals(132f, axis.axisMaximum, 0.001f)
        assertEquals(132f, axis.axisRange, 0.001f)
    }
}
