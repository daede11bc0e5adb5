/*
 * Builds a transformation that redraws a bitmap with a notification badge: the params are cast to
 * NotificationBadgeParams, and transform renders a NotificationBadgeDrawable into a new ARGB_8888
 * bitmap.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

class NotificationBadgeFilter : ImageFilter("ImgFilterNotificationBadge") {

    fun createTransformation(param: ImageFilterParams, playerView: View): Transformation =
        BadgeTransformation((param as NotificationBadgeParams).notificationBadge)

    class BadgeTransformation(
        private val notificationBadge: NotificationBadge
    ) : Transformation {
        // A null bitmap yields null; the output size comes from the drawable's intrinsic size, not
        // the source bitmap's size.
        override fun transform(context: Context, bitmapToTransform: Bitmap?): Bitmap? = bitmapToTransform?.let {
            val drawable: Drawable = NotificationBadgeDrawable(
                context, bitmapToTransform, notificationBadge
            )
            Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )?.apply {
                val canvas = Canvas(this)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
    }
}
