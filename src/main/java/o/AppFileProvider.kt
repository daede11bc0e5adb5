/*
 * Serves files through the inherited provider, but first references FileAccessState so that object
 * is initialized before any file is opened.
 */
package o

import android.net.Uri
import android.os.ParcelFileDescriptor

import java.io.FileNotFoundException

class AppFileProvider : BaseFileProvider() {
    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        // touch the shared file-access state before delegating
        FileAccessState
        return super.openFile(uri, mode)
    }
}
