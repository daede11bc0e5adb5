/*
 * Supplies a filter transform that redraws a loaded bitmap through a zero-saturation colour matrix
 * into a new bitmap of the same size.
 */
package common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/** The grayscale filter (`o.ImgFilterGrayscale`, no settings): the image drawn with no colour saturation. */
class GrayscaleImageFilter : ImageFilter("ImgFilterGrayscale") {

    override fun createTransform(config: FilterConfig, imageView: View?): BitmapTransform = GrayscaleTransformation()

    class GrayscaleTransformation : BitmapTransform {
        override fun transform(context: Context, toTransform: Bitmap?): Bitmap? {
            // A missing bitmap passes through as null, with nothing drawn.
            if (toTransform == null) return null
            val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
            // The result is a fresh ARGB_8888 bitmap, so the input is only read and keeps its own
            // config.
            val result = Bitmap.createBitmap(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
            Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
            return result
        }
    }
}
