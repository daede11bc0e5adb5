package app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

/** The icons of the map's markers: one for a point, one for a cluster of points. */
interface MarkerIconProvider {
    fun markerIcon(item: Poi): MarkerIcon

    fun clusterIcon(cluster: PoiCluster): MarkerIcon
}

typealias MarkerIcon = o.BitmapDescriptor

/** A point of the map (the map's `o.Poi`); its kind is its type: 1 an ATM, 2 a branch. */
typealias Poi = o.Poi
typealias LbsPoi = o.Poi

val LbsPoi.kind: Int
    get() = type

/** Points that share one marker. */
class PoiCluster(val items: Collection<Poi>)

object MarkerIconFactory {
    fun getInstance() = this

    fun fromBitmap(bitmap: Bitmap): MarkerIcon = MarkerIcon(bitmap)
}

object BitmapUtils {
    /** The drawable resource drawn at its own size (or 1 x 1 where it has none). */
    fun loadBitmap(context: Context, ref: Int?): Bitmap {
        val drawable = context.getDrawable(ref ?: 0)!!
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
