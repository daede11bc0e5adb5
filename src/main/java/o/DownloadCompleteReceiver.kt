/*
 * Waits for the system's download-complete broadcast and checks the status of one download by its
 * id. If that download did not succeed, it opens the original URI in a viewer instead. It then
 * unregisters itself from the owner activity.
 */
package o

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import common.IntentLauncher

class DownloadCompleteReceiver(
    private var downloadId: Long,
    private var downloadManager: DownloadManager,
    private var owner: DownloadActivity,
    private var uriString: String
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            // The query is filtered to this receiver's id, so the cursor has at most that one row.
            val cursor = downloadManager.query(query)
            // If there is no row, no fallback is launched, but the receiver is still unregistered
            // below.
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // The download did not succeed: open the link instead
                if (status != DownloadManager.STATUS_SUCCESSFUL) {
                    IntentLauncher.launch(owner, Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(uriString)
                    ))
                }
            }
            // The receiver unregisters after the first completion broadcast, so it handles at most
            // one.
            owner.unregisterReceiver(this)
        }
    }
}
