package server

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: runs the main looper until [condition] holds (the server stand-in answers on its own thread) or the time is up.
 * The deadline is generous: a loaded 2-core CI machine can take far more than a few seconds; a wait that holds costs nothing.
 */
fun waitUntil(timeoutMillis: Long = 60_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
