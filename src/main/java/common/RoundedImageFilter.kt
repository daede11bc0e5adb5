/*
 * Reshapes a bitmap by drawing it through a BitmapShader onto a bitmap taken from Glide's bitmap
 * pool. Without a configured radius, it crops the centred square and draws it as a circle. With a
 * radius, it keeps the full size and draws a rounded rectangle, using the radius converted from
 * dp. Null input yields null.
 */
package common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.TypedValue
import android.view.View
import com.bumptech.glide.Glide

class RoundedImageFilter : ImageFilter("ImgFilterRounded") {

    override fun createTransform(config: FilterConfig, imageView: View?): BitmapTransform {
        val cfg = config as RoundedFilterConfig
        return RoundedCornersTransformation(cfg)
    }

    class RoundedCornersTransformation(
        private val cfg: RoundedFilterConfig
    ) : BitmapTransform {

        override fun transform(context: Context, toTransform: Bitmap?): Bitmap? {
            if (toTransform == null) return null

            // If no radius, make circle
            if (cfg.radius == null) {
                val bitmapPool = Glide.get(context).bitmapPool
                // The circle uses the centred square of the shorter side: a 200x100 bitmap gives
                // size 100 with offsets x=50 and y=0.
                val size = minOf(toTransform.width, toTransform.height)
                val x = (toTransform.width - size) / 2
                val y = (toTransform.height - size) / 2
                
                val squared = Bitmap.createBitmap(toTransform, x, y, size, size)
                val result = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888)
                
                val canvas = Canvas(result)
                val paint = Paint().apply {
                    shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    isAntiAlias = true
                }
                
                // The shader starts at the origin, just like the size-by-size result, so a circle
                // centred at r with radius r touches every edge: size 100 gives r = 50.
                val r = size / 2f
                canvas.drawCircle(r, r, r, paint)
                return result
            } else {
                // Round corners
                val bitmapPool = Glide.get(context).bitmapPool
                
                // The result has the source's size, so the rounded rectangle drawn over the full
                // bounds maps each source pixel to the same place.
                val result = bitmapPool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(result)
                val paint = Paint().apply {
                    isAntiAlias = true
                    shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                }
                
                val rect = Rect(0, 0, toTransform.width, toTransform.height)
                val rectF = RectF(rect)
                // The radius is given in dp
                val radiusPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    cfg.radius!!.toInt().toFloat(),
                    context.resources.displayMetrics
                ).toInt().toFloat()
                
                // The radius is truncated to whole dp before conversion and again to whole px:
                // radius 2.5 at density 2.625 becomes 2 dp, then 5.25 px, then 5.0. Both corner
                // axes use this value.
                canvas.drawRoundRect(rectF, radiusPx, radiusPx, paint)
                // Return new bitmap with rounded corners (transparent corners)
                return result
            }
        }

    }

}
