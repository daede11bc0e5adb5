package o

import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {

    @Test
    fun recordedExceptionIsKeptOnDiskForTheNextStart() {
        // Crashlytics takes over uncaught exceptions (and ends the process after them): give the
        // other tests' threads the handler back afterwards.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        try { recordAndFind() } finally { Thread.setDefaultUncaughtExceptionHandler(handler) }
    }

    private fun recordAndFind() {
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("project").build())
        // No upload from a test: reports stay on disk until sent.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)

        CrashReporter.log("scan started")
        CrashReporter.log(IllegalStateException("scan failed"))

        val store = File(context.filesDir, ".crashlytics.v3")
        val deadline = System.currentTimeMillis() + 90_000
        var events: List<File> = emptyList()
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            events = store.walk().filter { it.isFile && it.name.startsWith("event") }.toList()
        }
        assertTrue(events.any { it.readText().contains("scan failed") })
    }
}
