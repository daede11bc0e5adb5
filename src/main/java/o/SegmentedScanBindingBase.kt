package o

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding

/**
 * Base of the segmented-scan group's binding (layout view_adaptive_group_segmented_scan): the segments'
 * container inside a scroll view, and the scan view over them.
 */
abstract class SegmentedScanBindingBase(
    component: Any?, root: View,
    @JvmField val segmentsContainer: LinearLayout,
    @JvmField val touchScan: BindingScrollView,
    @JvmField val segmentedScan: SegmentedScanView,
) : ViewDataBinding(component, root, 0) {
    // Nothing is bound from variables here: binding again is all there is to do.
    override fun invalidateAll() = requestRebind()
}
