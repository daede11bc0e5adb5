/*
 * Supplies map marker icons, turning each point's kind and selection state into a drawable
 * resource name and each cluster's item count into a rendered text label. Both paths build a
 * bitmap once, wrap it with MarkerIconFactory and store it in one shared cache under prefixes that
 * keep their keys apart, so later calls with the same key reuse the icon.
 */
package app

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.LruCache
import android.view.LayoutInflater
import android.widget.TextView

class LbsMarkerIconProvider(context: Context) :
    MarkerIconProvider {
    companion object {
        // Cluster sizes that share one icon; the label shows the step followed by "+"
        private val clusterSizes: IntArray = intArrayOf(10, 20, 50, 100, 200, 500, 999)
    }

    @JvmField
    var context: Context
    /**
     * Holds at most 1024 entries, since LruCache counts each entry as one by default; the least
     * recently used icons are evicted first.
     */
    private val iconCache: LruCache<String, MarkerIcon> =
        LruCache(1024)

    init {
        this.context = context
    }

    override fun markerIcon(item: Poi): MarkerIcon {
        // Any item that is not an LbsPoi makes this cast throw.
        val thr: LbsPoi = item as LbsPoi
        var key: String = ""
        when (thr.kind) {
            1 -> {
                key = "_atm"
            }
            2 -> {
                key = "_branch"
            }
        }

        var postFix = if (thr.selected) "_selected" else ""
        // For example, kind 1 while selected gives "ic_lbs_marker_atm_selected"; any other kind
        // falls back to "ic_lbs_marker" plus the suffix.
        key = String.format("ic_lbs_marker%s%s", key, postFix)

        var bitmapDescriptor = iconCache.get(key)
        if (bitmapDescriptor == null) {
            // The name is resolved at runtime, so a drawable with exactly this name must exist.
            val ref = context.resources?.getIdentifier(key, "drawable", context.packageName)
            val bitmap = BitmapUtils.loadBitmap(context, ref)

            bitmapDescriptor = MarkerIconFactory.getInstance()
                .fromBitmap(bitmap)
            iconCache.put(key, bitmapDescriptor)
        }

        return bitmapDescriptor
    }

    override fun clusterIcon(cluster: PoiCluster): MarkerIcon {
        val ref = cluster.items.size
        var group = ref

        // Round a larger cluster down to the highest step it reaches
        if (ref > clusterSizes[0]) {
            group = clusterSizes[clusterSizes.size - 1]
            for (i in 0 until clusterSizes.size - 1) {
                if (ref < clusterSizes[i + 1]) {
                    group = clusterSizes[i]
                    break
                }
            }
        }

        var cachedDescriptor = iconCache.get("cluster_{$group}")
        if (cachedDescriptor == null) {
            var view: TextView? = null
            view =
                LayoutInflater.from(context).inflate(R.layout.marker_lbs, null) as TextView
            view.text = if (group < clusterSizes[0]) group.toString() else "$group+"
            // Zero specs are unspecified, so the label takes its natural size; layout must follow
            // before draw renders anything.
            view.measure(0, 0)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            var bitmap = Bitmap.createBitmap(
                    view.getMeasuredWidth(),
                    view.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888
            )
            var canvas = Canvas(bitmap)
            view.draw(canvas)

            cachedDescriptor = MarkerIconFactory.getInstance()
                .fromBitmap(bitmap)

            iconCache.put("cluster_{$group}", cachedDescriptor)
        }

        return cachedDescriptor
    }
}
