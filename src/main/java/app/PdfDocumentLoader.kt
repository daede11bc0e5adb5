/*
 * Turns a document description into a PdfDocument. Remote documents are downloaded and Base64
 * documents are decoded. In both cases the bytes are saved under the cache's docs directory and
 * also kept in memory for PdfiumCore. A null context, a null core or any other document type
 * yields null. writeStream is the shared step that both stores the file and returns its bytes.
 */
package app

import android.content.Context
import android.util.Base64
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import o.setReturnCodeWithoutPrefix
import o.startWithWhitespaceNativeSet
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Источник PDF-документа, получаемого по описанию документа
 *
 * @param source описание документа, из которого создается PDF-документ
 */
class PdfDocumentLoader(private val source: DocumentModel) : PdfDocumentProvider {

    override fun createDocument(context: Context?, core: PdfiumCore?): PdfDocument? {
        context ?: return null

        val bytes = when (source) {
            is RemoteDocument -> {
                core ?: return null
                buildDocument(context, source)
            }
            is Base64Document -> {
                core ?: return null
                // The decoded data is written only if its name resolves strictly inside the docs
                // directory; otherwise the bytes are null.
                val dir = docsDirectory(context, true)
                val file = if (dir != null) fileInDirectory(dir, source.fileName) else null
                if (file != null) {
                    val decodedString = Base64.decode(source.base64Data, Base64.DEFAULT)
                    writeStream(file, decodedString.inputStream())
                } else {
                    null
                }
            }
            else -> return null
        }

        return core.newDocument(bytes)
    }

    private fun buildDocument(context: Context, source: RemoteDocument): ByteArray? {
        val dir = docsDirectory(context, true) ?: return null
        // Slashes are removed from the name, so "a/b.pdf" becomes "ab.pdf" directly in the docs
        // directory.
        val file = File(dir, source.name.replace("/", ""))

        val set = HttpClientProvider.regexSet()

        val newSet = startWithWhitespaceNativeSet.read()
            .IconCompatParcelizer(source.content)

        // Replacements whose value is null are skipped.
        source.replacements?.forEach { enabled ->
            enabled.value?.let {
                newSet.IconCompatParcelizer.`MediaBrowserCompat$CustomActionResultReceiver`(enabled.key, it)
            }
        }

        val set2 = newSet.read()

        // use closes the response once its body has been copied, even if copying throws.
        return setReturnCodeWithoutPrefix(set, set2, false).IconCompatParcelizer().use {
            writeStream(file, it.IconCompatParcelizer?.IconCompatParcelizer()?.`MediaBrowserCompat$ItemReceiver`())
        }
    }

    private fun fileInDirectory(dir: File, name: String): File? {
        val base = dir.canonicalFile
        val file = File(base, name).canonicalFile
        // Both paths are canonical, so ".." and links are resolved first. "../x" lands outside
        // base and gives null, and a name that resolves to base itself also gives null.
        return if (file != base && file.toPath().startsWith(base.toPath())) file else null
    }

    /**
     * Copies the stream in 1024-byte chunks into the file and an in-memory buffer at once. A null
     * stream leaves an empty file and returns an empty array.
     */
    private fun writeStream(file: File, stream: InputStream?): ByteArray {
        val fileOutputStream = FileOutputStream(file)
        val cacheOutputStream = ByteArrayOutputStream()

        stream?.let { inputStream ->
            var read: Int
            val bytes = ByteArray(1024)

            read = inputStream.read(bytes)
            while (read > 0) {
                fileOutputStream.write(bytes, 0, read)
                cacheOutputStream.write(bytes, 0, read)
                read = inputStream.read(bytes)
            }
        }

        fileOutputStream.close()
        val array = cacheOutputStream.toByteArray()
        cacheOutputStream.close()
        return array
    }

    companion object {
        /**
         * Получить директорию с PDF-документами, при необходимости создав её
         *
         * @param context контекст приложения
         * @param create создавать ли директорию, если её нет
         */
        fun docsDirectory(context: Context, create: Boolean): File? {
            val file = File("${context.cacheDir}/docs/")
            // With create true, a missing folder is made with mkdirs. The result is null if that
            // fails or if a plain file already holds the path.
            return if (!create) {
                if (!file.exists() || !file.isDirectory) null else file
            } else {
                (if (!file.exists()) file.mkdirs() else true).takeIf { it && file.isDirectory }?.let { file }
            }
        }

    }
}
