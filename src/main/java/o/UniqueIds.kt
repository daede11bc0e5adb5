package o

import java.util.concurrent.atomic.AtomicInteger

object UniqueIds {
    // Seeded from the clock so ids differ between app runs
    private val counter = AtomicInteger((System.currentTimeMillis() % Int.MAX_VALUE).toInt())

    @JvmStatic
    fun nextId(): Int = counter.getAndIncrement()
}
