package o

import android.content.Context
import java.io.File

/** Files the app keeps in folders of its private storage. */
object PersistentStorage {
    /** The bytes of file [name] in [folder] of the app's files, or null when there is none. */
    fun readBytes(context: Context, name: String, folder: String): ByteArray? {
        val file = File(File(context.filesDir, folder), name)
        return if (file.isFile) file.readBytes() else null
    }
}
