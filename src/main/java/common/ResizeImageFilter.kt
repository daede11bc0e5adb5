/*
 * Scales a bitmap to a configured size in dp, then fits it to its target view. The transform
 * converts width and height to pixels and rescales only when either differs. An ImageView then
 * only gets its scale type set from a numeric code. Any other laid-out view gets the bitmap
 * stretched or center-cropped to its own size. Null input yields null, and a config of another
 * type makes the cast throw ClassCastException.
 */
package common

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.view.View
import android.widget.ImageView

class ResizeImageFilter : ImageFilter("ImgFilterResize") {

    override fun createTransform(config: FilterConfig, imageView: View?): BitmapTransform {
        val cfg = config as ResizeFilterConfig
        return ScaleTransformation(cfg, imageView)
    }

    class ScaleTransformation(
        private val cfg: ResizeFilterConfig,
        private val imageView: View?
    ) : BitmapTransform {

        override fun transform(context: Context, toTransform: Bitmap?): Bitmap? {
            if (toTransform == null) return null
            // Dp become px with the system density and are truncated: width 100 at density 2.0
            // gives 200 px. A missing value keeps the bitmap's own size, and a value that
            // truncates to 0 makes createScaledBitmap throw IllegalArgumentException.
            val cfgWidth = cfg.width?.let { (it * Resources.getSystem().displayMetrics.density).toInt() } ?: toTransform.width
            val cfgHeight = cfg.height?.let { (it * Resources.getSystem().displayMetrics.density).toInt() } ?: toTransform.height
            
            var transformed: Bitmap = toTransform

            if (transformed.width != cfgWidth || transformed.height != cfgHeight) {
                transformed = Bitmap.createScaledBitmap(transformed, cfgWidth, cfgHeight, true)
            }

            if (imageView is ImageView) {
                // Codes 1 to 7 pick a ScaleType, and null or any other code leaves the view's
                // scale type unchanged; in this branch the bitmap stays as scaled above.
                when(cfg.scaleType?.toInt()) {
                    1 -> imageView.scaleType = ImageView.ScaleType.FIT_XY
                    2 -> imageView.scaleType = ImageView.ScaleType.FIT_START
                    3 -> imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    4 -> imageView.scaleType = ImageView.ScaleType.FIT_END
                    5 -> imageView.scaleType = ImageView.ScaleType.CENTER
                    6 -> imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    7 -> imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            } else if (imageView != null && cfg.scaleType != null) {
                // Views other than ImageView get the bitmap fitted to their current size
                val viewWidth = imageView.width
                val viewHeight = imageView.height
                
                // A width or height of 0, as before layout, skips fitting, and codes other than 1
                // and 6 leave the bitmap as it is.
                if (viewWidth > 0 && viewHeight > 0 && transformed.width > 0 && transformed.height > 0) {
                     // Scale logic
                     when (cfg.scaleType!!.toInt()) {
                         1 -> { // FIT_XY -> Stretch
                              if (viewWidth != transformed.width || viewHeight != transformed.height) {
                                  transformed = Bitmap.createScaledBitmap(transformed, viewWidth, viewHeight, true)
                              }
                         }
                         6 -> { // CENTER_CROP
                                // Scales the bitmap to cover the view and crops the centre: a
                                // 400x200 bitmap for a 100x100 view shrinks to 200x100 and keeps
                                // its middle 100x100.
                                val thumb = ThumbnailUtils.extractThumbnail(
                                    transformed,
                                    viewWidth,
                                    viewHeight
                                )
                                transformed = thumb
                         }
                     }
                }
            }

            return transformed
        }

    }

}
