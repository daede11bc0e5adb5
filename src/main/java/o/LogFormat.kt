/*
 * Formats okhttp task-runner log text: fixed-width durations and one line per task event.
 */
package o

import okhttp3.internal.concurrent.Task as Entry
import okhttp3.internal.concurrent.TaskQueue as LogLevel
import okhttp3.internal.concurrent.TaskRunner

object LogFormat {
    /**
     * Formats a duration given in nanoseconds as rounded seconds, milliseconds or microseconds,
     * right-aligned to six characters.
     */
    @JvmStatic
    fun formatDuration(ns: Long): String {
        val duration: String
        // Adding or subtracting half a unit before the truncating division rounds half away from
        // zero, so 1,500,000 ns gives (1,500,000 + 500,000) / 1,000,000 = "2 ms". The 999,500
        // cut-offs send values that would round to 1000 into the next unit.
        duration =
            if (ns <= -999500000L)
                "${(ns - 500000000) / 1000000000L} s "
            else if (ns <= -999500L)
                "${(ns - 500000L) / 1000000L} ms"
            else if (ns <= 0)
                "${(ns - 500) / 1000L} \u00b5s"
            else if (ns < 999500L)
                "${(ns + 500) / 1000L} \u00b5s"
            else
                if (ns < 999500000L)
                    "${(ns + 500000L) / 1000000L} ms"
                else "${(ns + 500000000) / 1000000000L} s "
        return String.format("%6s", duration)
    }

    @JvmStatic
    fun log(cls: Entry, level: LogLevel, clsName: String) {
        // The line is logged at FINE, and %-22s left-aligns clsName in 22 columns so the task
        // names line up.
        TaskRunner.logger.fine(
            "${level} ${
                String.format("%-22s", clsName)
            }: ${cls.name}"
        )
    }
}
