package app

import android.content.Context
import android.graphics.Bitmap
import o.toBitmap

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
    /** The drawable resource drawn at its own size: the first commit's o.toBitmap (o/DrawableBitmaps.kt). */
    fun loadBitmap(context: Context, ref: Int?): Bitmap = context.toBitmap(ref)!!
}
