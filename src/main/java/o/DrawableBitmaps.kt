/*
 * Turns a drawable resource into a Bitmap and parses color strings with a fallback. toBitmap loads
 * the drawable first to pick a path. Bitmap resources are decoded directly. Vector drawables on
 * API 21 and above are drawn onto a canvas of their intrinsic size. Anything else goes through
 * drawableToBitmap. A null receiver, a null id or a missing resource gives null.
 */
package o

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import androidx.core.content.ContextCompat as ResourceDrawables

fun Context?.toBitmap(drawableResId: Int?): Bitmap? {
    var bitmap: Bitmap? = null
    this?.let { context ->
        drawableResId?.let {
            try {
                // We need drawable already here to study if the resource is VectorDrawable or not.
                // Resources.NotFoundException will kick in if not in drawable
                val drawable = ResourceDrawables.getDrawable(context, drawableResId)

                // When drawable is a BitmapDrawable, the bitmap is decoded directly from the resource
                if (drawable is BitmapDrawable) {
                    bitmap = BitmapFactory.decodeResource(context.resources, drawableResId)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    && drawable is VectorDrawable
                ) {

                    bitmap = Bitmap.createBitmap(
                        (drawable as VectorDrawable).intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )

                    val canvas = Canvas(bitmap!!)
                    // The bounds equal the canvas size, so the vector fills the whole bitmap at
                    // its intrinsic width and height.
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                } else {
                    // A null drawable also lands here and comes back as null.
                    bitmap = drawableToBitmap(drawable)
                }
            } catch (se: Resources.NotFoundException) {

            }
        }
    }

    return bitmap
}

/**
 * Gives null for a null drawable and for any failure while drawing, for example a ColorDrawable
 * whose intrinsic size is -1, because createBitmap rejects a width or height of zero or less.
 */
fun drawableToBitmap(drawable: Drawable?): Bitmap? {
    return try {
        val canvas = Canvas()
        val bitmap: Bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth,
            drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        bitmap
    } catch (ex: Exception) {
        return null
    }
}

/**
 * For example, "#FF0000" gives opaque red, while an unparseable string such as "red!" gives
 * fallback.
 */
fun String.parseColorOr(fallback: Int): Int {
    var color = fallback

    try {
        color = Color.parseColor(this)
    } catch (ign: Exception) {

    }

    return color
}
