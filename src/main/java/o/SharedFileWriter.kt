/*
 * Writes shareable content to a file in a shared directory and hands other apps a content URI for
 * it. The write step runs on the IO dispatcher. Remote content is downloaded over HTTP, and
 * embedded content is decoded from Base64. A name that resolves outside the directory, a missing
 * directory or any other content type produces no file, and then no URI is passed on. share runs
 * this inside a coroutine for the activity, grants the URI to each matching app and starts the
 * share intent.
 */
package o

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SharedFileWriter {
    /**
     * Writes the content to a shared file and starts a share intent for it,
     * granting URI access to every activity that can handle the intent.
     */
    @JvmStatic
    fun share(activity: BaseActivity, content: ShareableContent?) {
        LifecycleScopes.scopeOf(activity).launch {
            write(activity, content) { uri ->
                val intent = ShareIntents.Builder(activity)
                    .type(content?.mimeType)
                    .stream(uri)
                    .intent()
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Only activities that match the intent with MATCH_DEFAULT_ONLY are found; each of
                // their packages gets read and write access to the URI.
                val targets = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                for (info in targets) {
                    val packageName = info.activityInfo.packageName
                    activity.grantUriPermission(
                        packageName,
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                    )
                }
                // Runs only when write produced a URI, after withContext has returned to the
                // context that launched the coroutine.
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Writes the content to a file on the IO dispatcher and passes its content URI to [onUri].
     */
    suspend fun write(
        context: Context,
        source: ShareableContent?,
        onUri: (Uri) -> Unit
    ) {
        val file = withContext(Dispatchers.IO) {
            when (source) {
                is RemoteContent -> writeDownload(context, source)
                is EmbeddedContent -> writeBase64(context, source)
                else -> null
            }
        }
        // When the file is null, onUri is never called, so a share request ends without showing
        // anything.
        if (file != null) {
            onUri(
                FileUriProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    file,
                )
            )
        }
    }

    // Downloads the content from its URL into the shared directory.
    private fun writeDownload(context: Context, source: RemoteContent): File? {
        val root = SharedFilesDir.resolve(context) ?: return null
        val target = fileInside(root, source.fileName) ?: return null

        val client = HttpClients.client()
        val request = HttpRequest.Builder()
            .url(source.url)
            .build()

        val call: PreparedCall = HttpCall(client, request, false)
        // use closes the response even when copying fails; a response without a body leaves an
        // empty file.
        return call.execute().use { response ->
            copyToFile(context, target, response.body?.let { body -> body.source().inputStream() })
        }
    }

    private fun writeBase64(context: Context, source: EmbeddedContent): File? {
        val root = SharedFilesDir.resolve(context) ?: return null
        val target = fileInside(root, source.fileName) ?: return null
        // Base64.decode throws IllegalArgumentException on malformed input, and that exception
        // propagates out of write.
        val bytes = Base64.decode(source.data, Base64.DEFAULT)
        return copyToFile(context, target, ByteArrayInputStream(bytes))
    }

    // Resolves the file name against the root and returns null if it points outside of it.
    private fun fileInside(root: File, name: String?): File? {
        // The canonical paths resolve ".." and symlinks: with root /data/shared, "a.png" gives
        // /data/shared/a.png, which passes, while "../a.png" gives /data/a.png, which is rejected.
        val base = root.canonicalFile
        val target = File(base, name).canonicalFile
        // Appending the separator rejects siblings such as /data/sharedX, and it also rejects a
        // name that resolves to the root itself.
        return if (target.path.startsWith(base.path + File.separator)) target else null
    }

    /**
     * Overwrites any existing file and copies the input in 1024-byte chunks; a null input leaves
     * the file empty.
     */
    private fun copyToFile(context: Context, target: File, input: InputStream?): File {
        val output = target.outputStream()
        input?.let { stream ->
            val buffer = ByteArray(1024)
            var read = stream.read(buffer)
            while (read > 0) {
                output.write(buffer, 0, read)
                read = stream.read(buffer)
            }
        }
        output.close()
        return target
    }
}
