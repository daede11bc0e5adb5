/*
 * Converts a window layout report into the app's folding-feature list for one activity. Each hinge
 * or fold that is flat or half open is kept only if its bounds separate the window, judged against
 * the activity's current window bounds from WindowMetricsHolder. Any other display feature, type
 * or state becomes null and is dropped by mapNotNull.
 */
package o

import android.app.Activity
import android.graphics.Rect
import androidx.window.extensions.layout.FoldingFeature
import androidx.window.extensions.layout.WindowLayoutInfo

object TokenFilterContext {
    @JvmStatic
    fun readFoldingFeatures(activity: Activity, info: WindowLayoutInfo): FoldingFeatures {
        return FoldingFeatures(
            info.displayFeatures.mapNotNull { item ->
                if (item is FoldingFeature) {
                    val kind: FoldRegion.Kind
                    kind = when (item.type) {
                        // Feature types other than hinge and fold are skipped rather than given a
                        // default kind.
                        FoldingFeature.TYPE_HINGE -> FoldRegion.Kind.Companion.hinge()
                        FoldingFeature.TYPE_FOLD -> FoldRegion.Kind.Companion.fold()
                        else -> return@mapNotNull null
                    }
                    val state = when (item.state) {
                        FoldingFeature.STATE_FLAT -> FoldItem.State.FLAT
                        // States other than flat and half open also drop the feature.
                        FoldingFeature.STATE_HALF_OPENED -> FoldItem.State.HALF_OPENED
                        else -> return@mapNotNull null
                    }
                    var feature: FoldItem? = null
                    val boundsCompat = Bounds(item.bounds)
                    // Window metrics are fetched for each feature, so every comparison uses the
                    // activity's current bounds.
                    val windowMetrics = WindowMetricsHolder.metrics(activity)
                    val windowBounds = Rect(windowMetrics.bounds.left,
                        windowMetrics.bounds.top,
                        windowMetrics.bounds.right,
                        windowMetrics.bounds.bottom)
                    // Rejects empty bounds, bounds spanning neither window dimension,
                    // bounds smaller in both dimensions and bounds covering the whole window.
                    val isSeparating = !((boundsCompat.bottom - boundsCompat.top == 0 &&
                            boundsCompat.right - boundsCompat.left == 0)
                            ||
                            ((boundsCompat.right - boundsCompat.left != windowBounds.width()) && (boundsCompat.bottom - boundsCompat.top != windowBounds.height())) ||
                            ((boundsCompat.right - boundsCompat.left < windowBounds.width()) &&
                                    (boundsCompat.bottom - boundsCompat.top < windowBounds.height())) ||
                            ((boundsCompat.right - boundsCompat.left == windowBounds.width()) && (boundsCompat.bottom - boundsCompat.top == windowBounds.height())))
                    // In a 1000x2000 window, a hinge at 0,990,1000,1010 is 1000 wide and 20 high,
                    // spanning only the width, so it is kept. Bounds of 0,0,1000,2000 cover the
                    // whole window and are dropped.
                    if (isSeparating) {
                        feature = FoldRegion(Bounds(item.bounds), kind, state)
                    }
                    feature
                } else {
                    null
                }
            })
    }
}
