package o

import android.media.ExifInterface
import java.io.InputStream

/** Reads the EXIF tags of an image stream (the platform's [ExifInterface]). */
class ExifReader(stream: InputStream) {
    private val exif = ExifInterface(stream)

    /** The tag's whole-number value, or [default] when the image has none. */
    fun readInt(tag: String, default: Int): Int = exif.getAttributeInt(tag, default)
}
