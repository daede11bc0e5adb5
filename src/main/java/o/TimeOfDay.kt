package o

import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormatter

/** A time of day without a date or zone (o.ScheduleChecker's working hours): joda-time's local time. */
class TimeOfDay private constructor(private val time: LocalTime) : Comparable<TimeOfDay> {

    /** The time of day of an instant in the calendar system's zone. */
    constructor(millis: Long, chronology: CalendarSystem) : this(LocalTime(millis, chronology.chronology))

    /** -1, 0 or 1 as this time is before, at or after the other. */
    override fun compareTo(other: TimeOfDay): Int = Integer.signum(time.compareTo(other.time))

    override fun toString(): String = time.toString()

    companion object {
        @JvmStatic
        fun parse(text: String, format: DateTimeFormatter): TimeOfDay = TimeOfDay(LocalTime.parse(text, format))
    }
}

/** Formats of times by pattern ("HH.mm"): joda-time's. */
object TimeFormats {
    @JvmStatic
    fun format(pattern: String): DateTimeFormatter = org.joda.time.format.DateTimeFormat.forPattern(pattern)
}

/** An item with working hours in the form o.ScheduleChecker reads ("#mon:09.00-12.00 13.00-18.00#sat:10.00-14.00"). */
interface ScheduledItem {
    val workingHours: String
}
