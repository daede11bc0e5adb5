/*
 * Decides whether the current time falls inside a working-hours string and caches each answer by
 * that string. isWorking parses the string against the shared source clock, and check returns a
 * cached answer when one exists. monitor replaces the clock every minute and re-evaluates each
 * item, which refreshes the cache that check reads. Any failure while parsing is recorded as not
 * working.
 */
package o

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object ScheduleChecker {
    private var source = DateTimeValue()
    private val days =arrayOf("sun","mon","tue","wed","thu","fri","sat")


    @JvmStatic
    fun setSource(source:DateTimeValue){this.source=source}

    // Re-evaluates the working hours of every item once a minute, refreshing the cache.
    @JvmStatic
    suspend fun monitor(items:List<ScheduledItem>?){

        withContext(Dispatchers.Default) {
            // Null or empty input ends the call at once without entering the loop.
            if(items==null) return@withContext
            if(items.isEmpty()) return@withContext

            // Runs until the coroutine is cancelled; delay is where cancellation takes effect.
            while (true) {
                setSource(DateTimeValue())
                for (item in items) {
                    isWorking(item.workingHours)
                }
                delay(60000)
            }
        }
    }


    private val cache=HashMap<String,Boolean>()



    // Format: "#day:HH.mm-HH.mm HH.mm-HH.mm#day:...". True when the current time lies
    // inside one of today's intervals; any malformed entry counts as not working.
    @JvmStatic
    fun isWorking(code:String):Boolean{
        try{
        val today = source.chronology.dayOfWeek()
        val position =DateTimeValue.FieldProperty(source, today).get()


        // For example, "#Mon:09.00-12.00 13.00-17.00" yields the key "mon" with "09.00-12.00
        // 13.00-17.00"; an entry without a colon throws on it[1].
        val list = code.trimStart('#').split('#').map { it.split(":") }
        val days = mutableMapOf<String, String>()
        list.forEach {
            days[it[0].lowercase(Locale.getDefault())] = it[1]
        }

        if(days.isNotEmpty()) {
            // position % 7 maps 7 to index 0, "sun", and 1 to "mon"; a day that has no entry
            // matches nothing.
            days[this.days[position % 7]]?.split(" ")
                ?.forEach { time ->
                    val interval = time.split("-")


                    val from =
                        TimeOfDay.parse(interval[0], TimeFormats.format("HH.mm"))
                    // Together with the check against to, this treats each interval as including
                    // from and excluding to, so 12.00 is outside 09.00-12.00.
                    if (TimeOfDay(source.millis, source.chronology).compareTo(from) != -1) {

                        val to =
                            TimeOfDay.parse(interval[1], TimeFormats.format("HH.mm"))
                        if (TimeOfDay(source.millis, source.chronology).compareTo(to) == -1) {
                            cache[code] = true
                            return true
                        }

                    }

                }
        }
    }
    catch (ex:Exception){}

        // Reached when no interval matches or parsing threw.
        cache[code] = false
        return false
    }

     @JvmStatic
     fun check(code:String):Boolean {
         // A cached answer is reused without reading the time again, so it stays as it is until
         // monitor or isWorking recomputes it.
         if(cache.containsKey(code)) {
             return cache[code]?:false
         }
         setSource(DateTimeValue())
         return isWorking(code)
     }
}
