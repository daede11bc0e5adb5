/*
 * Keeps Base64 image data and other byte blobs as files in named subfolders of the app's cache
 * directory, and deletes stale files. loadBitmap goes through readFile and findFile, which search
 * the persistData folder recursively for an exact file name, then decodes the Base64 and the image
 * bytes. saveFile writes into a cache subfolder and creates it if needed. cleanUp deletes files by
 * extension, by name fragment, or because they are missing from a keep list.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.File

class FileImageStorage(private val context: Context) : BitmapStore {

    companion object {}

    /**
     * Returns null when no file is found. Malformed Base64 makes Base64.decode throw
     * IllegalArgumentException out of this method, while undecodable image bytes make
     * BitmapFactory return null.
     */
    override fun loadBitmap(name: String, fromCache: Boolean): Bitmap? {
        val bytes = readFile(name, "persistData", true)
        if (bytes != null) {
            val decoded = Base64.decode(bytes, 0)
            return BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
        }
        return null
    }

    private fun readFile(name: String, folderName: String, cache: Boolean): ByteArray? {
        var bytes: ByteArray? = null
        try {
            // The cache flag picks cacheDir over filesDir. If the chosen root is absent or is not
            // a directory, the result is null.
            val folder: File = if (cache) context.cacheDir else context.filesDir
            val file: File? = if (folder.exists() && folder.isDirectory) {
                File(folder, folderName)
            } else {
                null
            }
            if (file != null) {
                bytes = findFile(name, file)
            }
        } catch (e: Exception) {
            // Unreadable storage is treated as a missing file
        }
        return bytes
    }

    /**
     * Depth-first search that walks directories in listFiles order. The first plain file whose
     * name equals name wins, so a duplicate in a later or deeper folder is never returned.
     */
    private fun findFile(name: String, file: File): ByteArray? {
        if (file.exists()) {
            if (file.isDirectory) {
                val children = file.listFiles()
                if (children != null) {
                    for (child: File in children) {
                        val bytes = findFile(name, child)
                        if (bytes != null) {
                            return bytes
                        }
                    }
                }
            } else if (file.name == name) {
                return file.readBytes()
            }
        }
        return null
    }

    /**
     * Writes under cacheDir/folderName and replaces any existing file of that name. If the folder
     * is missing and mkdir fails, nothing is written and no error is reported.
     */
    override fun saveFile(data: ByteArray, fileName: String, folderName: String, inCache: Boolean) {
        val cacheDir = context.cacheDir
        if (cacheDir.exists() && cacheDir.isDirectory) {
            val folder = File(cacheDir, folderName)
            if (folder.exists() && folder.isDirectory) {
                File(folder, fileName).writeBytes(data)
                return
            }
            if (folder.mkdir()) {
                File(folder, fileName).writeBytes(data)
            }
        }
    }

    /**
     * Works in three passes. First it deletes top-level cache files with extension fat, then files
     * directly in filesDir whose name contains zenid-picture, then files in the images and
     * persistData cache folders whose names are not in keptNames. Subdirectories in those folders
     * are removed only when empty, because File.delete does not remove non-empty directories.
     */
    override fun cleanUp(keptNames: List<String>) {
        val cacheDir = context.cacheDir
        if (cacheDir != null) {
            val files = cacheDir.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.extension == "fat") {
                        file.delete()
                    }
                }
            }
        }
        val filesDir = context.filesDir
        if (filesDir != null) {
            val files = filesDir.listFiles()
            if (files != null) {
                for (file: File in files) {
                    if (file.name.contains("zenid-picture")) {
                        file.delete()
                    }
                }
            }
        }
        val cacheDir2 = context.cacheDir
        val folderNames = listOf("images", "persistData")
        if (cacheDir2.exists() && cacheDir2.isDirectory) {
            for (folderName: String in folderNames) {
                val folder = File(cacheDir2, folderName)
                if (folder.exists() && folder.isDirectory) {
                    val files = folder.listFiles()
                    if (files != null) {
                        for (file: File in files) {
                            if (!keptNames.contains(file.name)) {
                                file.delete()
                            }
                        }
                    }
                }
            }
        }
    }
}
