/*
 * Presents a segmented scan group with its own inflated layout, and uses the segments container as
 * the group that holds child elements. bind registers the presenter as the scan view's listener.
 * read deactivates the pending segment and resolves the next key through findSegment. It then
 * loads that segment's title and template into the scan view and activates it, with a delay if an
 * expanded collapsible group on its path was reset. Submitted values are written through the
 * fragment on the UI thread, and lifecycle events are passed on to the scan view and its camera.
 */
package hr.telleza.android.muci.ae.adaptive.elements.groups

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.microblink.util.CameraPermissionManager
import o.DecoratedElement as AEDecoratorPresenter
import hr.telleza.android.ae.core.elements.groups.AEGroupAbstractPresenter
import hr.telleza.android.muci.R
import o.ExpandableGroup as AEGroupCollapsibleAbstractPresenter
import androidx.databinding.DataBindingUtil as BindingInflater
import o.ChildCollector
import common.ChildPresenter as Element
import o.GroupSegmentedScanBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import o.PresenterContext
import o.ScanTemplate
import o.SegmentedScan
import o.SegmentedScanView as SegmentedScanLayout
import o.SegmentedScanModel
import o.SegmentedScanHost as SegmentedScanView
import o.camera
import o.fragment
import o.read
import o.scale
import o.write

class AEGroupSegmentedScanPresenter(
    presenterContext: PresenterContext,
    model: SegmentedScanModel,
    parent: ViewGroup
) : AEGroupAbstractPresenter<SegmentedScanModel>(
    presenterContext,
    model,
    parent
), SegmentedScanView,
    SegmentedScanLayout.SegmentedScanListener {

    /**
     * Inflated at construction with attachToParent false, so parent only supplies layout
     * parameters; binding and group both read from this object.
     */
    @JvmField
    val scanBinding = BindingInflater.inflate(
        LayoutInflater.from(presenterContext.context),
        R.layout.view_adaptive_group_segmented_scan,
        parent,
        false
    ) as GroupSegmentedScanBinding
    /**
     * Created in bind only when the fragment has an activity; otherwise it stays null.
     */
    @JvmField
    var cameraPermission: CameraPermissionManager? = null
    /**
     * The segment activated by the last read that found a target; read and resetScan deactivate it
     * with read(false).
     */
    @JvmField
    var pendingSegment: Element? = null

    override val binding: ViewDataBinding get() = scanBinding

    override val group: ViewGroup get() = scanBinding.segmentsContainer

    override fun bind() {
        super.bind()

        val activity = fragment.activity

        if (activity != null) {
            cameraPermission = CameraPermissionManager(activity)
        }

        scanBinding.segmentedScan.setSegmentedScanListener(this)
    }

    /**
     * currentKey is the key being left and nextKey the one being entered. A null nextKey, or one
     * that resolves to no segment or to a segment without a template, falls back to the scan
     * view's own read().
     */
    override fun read(currentKey: String?, nextKey: String?) {
        (pendingSegment as SegmentedScan).read(false)

        val segment = if (nextKey != null) findSegment(nextKey) else null
        val segmentTemplate = segment?.template()

        if (segment != null && segmentTemplate != null) {
            scanBinding.segmentedScan.setSegmentedTitle(segment.label())
            write(segmentTemplate)
            scanBinding.segmentedScan.setSegmentedData(segmentTemplate)

            val pendingSegment = segment as? Element
            val collapse: Boolean

            // an expanded collapsible group on the way to the segment is reset first,
            // and the segment is then activated with a delay
            collapse = if (pendingSegment != null) {
                // ChildCollector fills path with the elements between this group and the target,
                // and only the first collapsible group in it is checked.
                val path = ArrayList<Element>()
                ChildCollector.write(this, pendingSegment, path)
                path.filterIsInstance<AEGroupCollapsibleAbstractPresenter>().firstOrNull()?.let {
                    if (it.state.expanded) {
                        it.resetScan()
                        true
                    } else false
                } ?: false
            } else false

            if (collapse) {
                // Handler() with no arguments binds to the calling thread's looper; the 300 ms
                // wait is used only when a group was reset.
                Handler().postDelayed(
                    { segment.read(true) },
                    300
                )
            } else {
                segment.read(true)
            }

            // The field changes only after activation is scheduled, so the read(false) at the top
            // of this method always acts on the previously activated segment.
            this.pendingSegment = segment as? Element
        } else {
            scanBinding.segmentedScan.read()
        }

        // The scale comes from the segment being left, not the one entered; nothing is applied
        // when currentKey is null, when that key is not a SegmentedScan, or when the scale is
        // null.
        val scaleRequest = currentKey?.let {
            fragment.read(currentKey) as? SegmentedScan
        }?.scale()

        if (scaleRequest != null) {
            fragment.applyScale(scaleRequest)
        }
    }

    /**
     * The label is retry when the action's key resolves to a segment with a template; a null key
     * or an unresolved key gives capture.
     */
    fun write(template: ScanTemplate) {
        template.remoteAction.text =
            if (template.remoteAction.key?.let { findSegment(it)?.template() } != null)
                fragment.requireContext().getString(R.string.segmented_scan_action_retry_label)
            else fragment.requireContext()
                .getString(R.string.segmented_scan_action_capture_label)
    }


    // a segment for which isValid() holds defers to the segment its action points to
    private fun findSegment(key: String): SegmentedScan? =
        fragment.read(key).run {
            // A decorated presenter is unwrapped to its decorated element, and any other element
            // yields null.
            when (this) {
                is SegmentedScan -> this
                is AEDecoratorPresenter -> decorated as? SegmentedScan
                else -> null
            }
        }?.let { segment ->
            if (segment.isValid()) {
                // Recursion follows the action keys until it reaches a segment whose isValid() is
                // false; a valid segment without a template, action or key ends the search with
                // null.
                segment.template()?.remoteAction?.key?.let { findSegment(it) }
            } else {
                segment
            }
        }

    /**
     * Turns off touch interception on the scan overlay, restores the model's scale if one is set,
     * and deactivates the pending segment.
     */
    override fun resetScan() {
        scanBinding.touchScan.setShouldInterceptTouch(false)
        model.scale?.let { fragment.applyScale(it) }
        (pendingSegment as SegmentedScan).read(false)
    }

    override fun submit(key: String?, value: String?) {
        val activity = fragment.activity

        // The write runs on the activity's UI thread; nothing happens when the fragment has no
        // activity or the key is null.
        activity?.runOnUiThread {
            key?.let {
                fragment.read()
                    .write("SET")
                    .write(it, value, null)
            }
        }
    }

    /**
     * On start, the scan view's write() runs; the remaining hooks forward resume, pause, stop and
     * destroy to the camera only when one is present.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        scanBinding.segmentedScan.write()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        scanBinding.segmentedScan.camera?.resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        scanBinding.segmentedScan.camera?.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        scanBinding.segmentedScan.camera?.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()
        scanBinding.segmentedScan.camera?.destroy()
    }

    override fun isSegmented() = true
}
