/*
 * Exercises DownloadCompleteReceiver against Robolectric's shadow DownloadManager. Each test
 * enqueues a request, sets the status the shadow reports for it, and builds a receiver for that
 * download id, registered on the activity. The test then calls onReceive with a broadcast and
 * checks two things: which activity was started, and whether the receiver is still among the
 * application's registered receivers.
 */
package o

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager

@RunWith(RobolectricTestRunner::class)
class DownloadCompleteReceiverTest {
    /**
     * A subclass of DownloadActivity that Robolectric builds and sets up to serve as the
     * receiver's activity.
     */
    class Downloads : DownloadActivity()

    private val url = "https://bank.example/documents/statement.pdf"
    private val activity = Robolectric.buildActivity(Downloads::class.java).setup().get()
    private val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Enqueues a request for the url, then sets the status the shadow will report for it. It
     * returns a receiver bound to the new id and already registered for ACTION_DOWNLOAD_COMPLETE,
     * so a test can count whether the receiver unregistered itself.
     */
    private fun download(status: Int): DownloadCompleteReceiver {
        val request = DownloadManager.Request(Uri.parse(url))
        val id = downloadManager.enqueue(request)
        Shadow.extract<ShadowDownloadManager.ShadowRequest>(request).setStatus(status)
        return DownloadCompleteReceiver(id, downloadManager, activity, url).also {
            activity.registerReceiver(it, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
    }

    @Test
    fun failedDownloadOpensTheLinkInAViewerAndStopsListening() {
        val receiver = download(DownloadManager.STATUS_FAILED)

        receiver.onReceive(activity, Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(url), opened.data)
        // No registration is left for this receiver, so it unregistered itself after handling its
        // completion.
        assertEquals(0, shadowOf(activity.application).registeredReceivers.count { it.broadcastReceiver === receiver })
    }

    @Test
    fun successfulDownloadOpensNothingAndOtherBroadcastsAreIgnored() {
        download(DownloadManager.STATUS_FAILED) // another download's failure is not this one's
        val receiver = download(DownloadManager.STATUS_SUCCESSFUL)

        // A notification-click broadcast is not a completion, so the receiver stays registered
        // once.
        receiver.onReceive(activity, Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED))
        assertEquals(1, shadowOf(activity.application).registeredReceivers.count { it.broadcastReceiver === receiver })

        receiver.onReceive(activity, Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        // A successful download starts no viewer.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
