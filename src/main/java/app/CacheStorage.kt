/*
 * Stores and reads files under the app's cache directory. saveBitmap writes a bitmap as PNG into
 * an "images" subfolder and returns a content URI whose authority is the package name plus
 * ".fileprovider". saveBitmapAsync runs the same work on the IO dispatcher and wraps the URI in a
 * DataResult. writeBytesToCache puts raw bytes into a named subfolder, and readBytesFromCache
 * searches that subfolder recursively for the first file with the requested name.
 */
package app

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object CacheStorage {
    @JvmStatic
    fun saveBitmapAsync(context: Context, bitmap: Bitmap, fileName: String): Deferred<DataResult<Uri>> = GlobalScope.async(Dispatchers.IO) {
        val uri = saveBitmap(context, bitmap, fileName)
        DataResult(uri)
    }

    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, fileName: String) : Uri {
        val cachePath = File(context.cacheDir, "images")
        if (!cachePath.exists()) {
            cachePath.mkdir()
        }
        val file = File(cachePath, fileName)
        FileOutputStream(file).use {
            // PNG is lossless, so Android ignores the quality argument of 1 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 1, it)
            val authority = String.format("%s.fileprovider", context.packageName)
            // Returning from inside use still closes the stream before the URI reaches the caller.
            return FileUriResolver.getUriForFile(context, authority, file)
        }
    }

    @JvmStatic
    fun writeBytesToCache(context: Context, bytes: ByteArray, bytesName: String, subfolder: String) {
        context.cacheDir.also {
            if (it.exists() && it.isDirectory) {
                val dir = File(it, subfolder)
                // A missing subfolder is created first; if creation fails, nothing is written and
                // no error is reported.
                if ((dir.exists() && dir.isDirectory).not()) {
                    if (dir.mkdir()) {
                        File(dir, bytesName).writeBytes(bytes)
                    }
                } else {
                    File(dir, bytesName).writeBytes(bytes)
                }
            }
        }
    }

    @JvmStatic
    fun readBytesFromCache(context: Context, bytesName: String, subfolder: String?): ByteArray? {
        val cacheDir = context.cacheDir.takeIf { it.exists() && it.isDirectory } ?: return null

        // The search starts at the subfolder, so a file with the same name elsewhere in the cache
        // is not found.
        return findFileBytes(bytesName, File(cacheDir, subfolder))
    }

    // Searches the file or directory tree for the first file with the given name.
    @JvmStatic
    private fun findFileBytes(fileName: String, file: File): ByteArray? {
        var fileData: ByteArray? = null

        if (file.exists()) {
            if (file.isDirectory) {
                // Depth-first: find stops at the first child whose subtree yields bytes. listFiles
                // has no guaranteed order, so with duplicate names either copy may win, and an
                // unreadable directory yields null.
                file.listFiles()?.find {
                    findFileBytes(fileName, it)?.also { byteFile ->
                        fileData = byteFile
                        return@find true
                    }
                    return@find false
                }
            } else if (file.name == fileName) {
                fileData = file.readBytes()
            }
        }

        return fileData
    }
}
