/*
 * Builds tint transformations for image filters. The provider resolves the filter's color name
 * through a freshly created resolver on each create call. The transformation redraws the source
 * bitmap into a new ARGB_8888 bitmap of equal size through a SRC_IN color filter.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View

class TintTransformationProvider(private val colorResolverProvider: ColorResolverProvider) :
    BaseTransformationProvider<TintFilter>("ImgFilterTinted") {

    override fun create(filter: TintFilter, view: View): Transformation =
        TintTransformation(colorResolverProvider.createResolver().parseColor(filter.colorName))

    class TintTransformation(private val color: Int) : Transformation {
        override fun transform(context: Context, bitmap: Bitmap?): Bitmap? {
            // A null input yields null without allocating a bitmap.
            if (bitmap == null) return null
            val tintPaint = Paint().also {
                // SRC_IN keeps each pixel's alpha and replaces its color with the tint, so the
                // image's shape survives as a solid-colored silhouette.
                it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
            val tintBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(tintBitmap)
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, tintPaint)
            return tintBitmap
        }
    }
}
