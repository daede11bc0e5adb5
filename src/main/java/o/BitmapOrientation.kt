/*
 * Corrects a decoded bitmap for its EXIF orientation tag, read from the image's content URI, by
 * rotating or mirroring it into a new bitmap. Any case it cannot read or does not handle returns
 * the input bitmap unchanged.
 */
@file:JvmName("BitmapOrientation")

package o

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri

fun applyExifOrientation(
    resolver: ContentResolver?,
    bitmap: Bitmap,
    uri: Uri?,
): Bitmap {
    if (uri == null) {
        return bitmap
    }
    // A null resolver or a null stream also yields the original bitmap, and use closes the stream
    // once the tag is read.
    val input = resolver?.openInputStream(uri) ?: return bitmap
    return input.use { stream ->
        val tag = ExifReader(stream).readInt(
            "Orientation",
            1,
        )
        // EXIF orientation: 6/3/8 are rotations, 2/4 are mirrored images
        when (tag) {
            6 -> rotate(bitmap, 90f)
            3 -> rotate(bitmap, 180f)
            8 -> rotate(bitmap, 270f)
            2 -> flip(bitmap, horizontal = true, vertical = false)
            4 -> flip(bitmap, horizontal = false, vertical = true)
            else -> bitmap
        }
    }
}

private fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees) }
    // For 90 or 270 degrees the output swaps dimensions, so a 4000x3000 bitmap comes back as
    // 3000x4000.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

private fun flip(bitmap: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
    val matrix =
        Matrix().apply {
            preScale(
                if (horizontal) -1f else 1f,
                if (vertical) -1f else 1f,
            )
        }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
