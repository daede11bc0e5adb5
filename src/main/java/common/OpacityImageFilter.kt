/*
 * Fades a bitmap by redrawing it into a new same-size ARGB_8888 bitmap with a paint whose alpha
 * comes from the configured percentage; null input yields null.
 */
package common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

class OpacityImageFilter : ImageFilter("ImgFilterOpacity") {

    override fun createTransform(config: FilterConfig, imageView: View?): BitmapTransform {
        val cfg = config as OpacityFilterConfig
        return OpacityTransformation(cfg.opacity)
    }

    class OpacityTransformation(private val opacity: Int) : BitmapTransform {
        override fun transform(context: Context, toTransform: Bitmap?): Bitmap? {
            if (toTransform == null) return null
            
            val paint = Paint().apply {
                isAntiAlias = true
                // Maps a 0-100 percentage to a 0-255 alpha with truncation: opacity 50 gives 0.5 *
                // 255 = 127.5, stored as 127.
                alpha = (opacity / 100f * 255).toInt()
            }
            
            val result = Bitmap.createBitmap(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawBitmap(toTransform, 0f, 0f, paint)
            return result
        }
    }

}
