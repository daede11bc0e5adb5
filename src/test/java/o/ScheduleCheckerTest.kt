/*
 * Pins the time source of ScheduleChecker to fixed DateTimeValues and checks isWorking against a
 * schedule string. The string lists days, each followed by space-separated hour ranges.
 */
package o

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ScheduleCheckerTest {
    private val hours = "#Mon:09.00-12.00 13.00-18.00#Sun:10.00-14.00"

    /**
     * Adds the time of day in milliseconds to midnight of the given day in that zone; for example,
     * 13:00 adds 780 minutes, which is 46,800,000 ms.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int, zone: String) =
        DateTimeValue(year, month, day, TimeZoneRules.forID(zone)).millis + (hour * 60 + minute) * 60_000L

    @Test
    fun workingHoursAreReadInTheValuesZone() {
        // Monday 21 December 2026, 01:30 UTC is 10:30 in Tokyo.
        val instant = at(2026, 12, 21, 1, 30, "UTC")
        ScheduleChecker.setSource(DateTimeValue(instant, TimeZoneRules.forID("Asia/Tokyo")))
        assertTrue(ScheduleChecker.isWorking(hours))
        ScheduleChecker.setSource(DateTimeValue(instant, TimeZoneRules.forID("UTC")))
        // In UTC the same instant is 01:30, before any Monday range begins.
        assertFalse(ScheduleChecker.isWorking(hours))
    }

    @Test
    fun intervalStartCountsItsEndDoesNotAndSundayIsRead() {
        val zone = TimeZoneRules.forID("Europe/Ljubljana")
        ScheduleChecker.setSource(DateTimeValue(at(2026, 12, 21, 13, 0, "Europe/Ljubljana"), zone))
        assertTrue(ScheduleChecker.isWorking(hours))
        ScheduleChecker.setSource(DateTimeValue(at(2026, 12, 21, 12, 0, "Europe/Ljubljana"), zone))
        // 12:00 is the end of the first range and comes before 13.00, so it falls inside neither
        // range.
        assertFalse(ScheduleChecker.isWorking(hours))
        ScheduleChecker.setSource(DateTimeValue(at(2026, 12, 20, 11, 0, "Europe/Ljubljana"), zone))
        assertTrue(ScheduleChecker.isWorking(hours))
        // A day entry without the colon after the day name is not read as working hours.
        assertFalse(ScheduleChecker.isWorking("#Sun10.00-14.00"))
    }
}
