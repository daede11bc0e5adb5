package o

import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.waitUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CrashReporterTest {

    @Test
    fun recordedExceptionIsKeptOnDiskForTheNextStart() {
        val context = RuntimeEnvironment.getApplication()
        // Setting Crashlytics up takes over uncaught exceptions: a crash closes the open session into a report and
        // drops a non-fatal recorded meanwhile. Give them back at once, so that a thread an earlier test left
        // running (that fails once its test has ended) can't close this test's session.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
            .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("project").build())
        Thread.setDefaultUncaughtExceptionHandler(handler)
        // No upload from a test: reports stay on disk until sent.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)

        CrashReporter.log("scan started")
        CrashReporter.log(IllegalStateException("scan failed"))

        // Crashlytics' disk worker writes the event (into the open session, or the report a closed session became).
        val store = File(context.filesDir, ".crashlytics.v3")
        val kept = { store.walk().any { it.isFile && runCatching { it.readText() }.getOrDefault("").contains("scan failed") } }
        waitUntil(90_000, kept)
        assertTrue(kept())
    }
}
