package o

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.view.CameraAspectMode
import com.microblink.view.CameraEventsListener
import com.microblink.view.recognition.RecognizerRunnerView
import com.microblink.view.recognition.ScanResultListener
import common.ChildPresenter
import hr.telleza.android.ae.core.architecture.EventBus
import hr.telleza.android.ae.core.elements.groups.AEGroupAbstractPresenter

// The segmented-scan group's binding, model and template under the names its presenter takes them by.
typealias GroupSegmentedScanBinding = SegmentedScanBindingBase
typealias SegmentedScanModel = SegmentedScanGroup
typealias ScanTemplate = ScanItem
// The scan view's own binding (layout view_segmented_scan).
typealias ViewSegmentedScanBinding = binding.ViewSegmentedScanBinding
// A scale the screen applies is an action it runs.
typealias ScaleElement = PortraitScale
// What a scan data's payload holds is not known from the code: any model.
typealias ScanDataPayload = ResponseModel

// The scale the group restores when its scan closes (the model names two; the first is taken: a guess).
val SegmentedScanGroup.scale: ScaleElement? get() = scaleX

// The scan data's texts under the names the scan view shows them by: its note under the label, and its label.
val ScanData.detail: String? get() = note
val ScanData.label: String get() = nextLabel

// The scan view's members under the names the group's presenter calls: no next segment closes the scanner,
// the group's start starts it, and its camera is the recognizer view.
fun SegmentedScanView.read() = close()
fun SegmentedScanView.write() = startScanning()
val SegmentedScanView.camera: RecognizerRunnerView? get() = recognizerRunner

/** The recognizer view's set-up (o/ScanViewConfigurator.kt) as the scan view calls it. */
object ScanViewConfigurator {
    fun configure(view: RecognizerRunnerView, bundle: RecognizerBundle, eventsListener: CameraEventsListener,
                  resultsListener: ScanResultListener, context: Context, aspectMode: CameraAspectMode) =
        view.configure(bundle, eventsListener, resultsListener, context, aspectMode)
}

/** A tagged debug log. */
object AppLog {
    fun tag(tag: String) = Tagged(tag)

    class Tagged(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }
    }
}

/** A segment of a segmented scan (an element inside the group that a scan fills). */
interface SegmentedScan {
    // What the segment scans; null when it scans nothing.
    fun template(): ScanTemplate?

    fun label(): String?

    // Activates (true) or deactivates the segment.
    fun read(active: Boolean)

    // Whether the segment already holds a valid value (the scan then goes on to the segment its action names).
    fun isValid(): Boolean

    // The scale the screen applies when the scan leaves this segment.
    fun scale(): ScaleElement?
}

/**
 * The segmented-scan group as its segments and its scan view reach it: a segment moves the scan on
 * (read), a scanned value goes to the screen's values (submit), and a closed scanner resets the scan.
 * The scan view's listener calls arrive here under those names.
 */
interface SegmentedScanHost : SegmentedScanView.SegmentedScanListener {
    fun read(currentKey: String?, nextKey: String?)

    fun resetScan()

    fun submit(key: String?, value: String?)

    fun isSegmented(): Boolean

    override fun onResult(key: String?, value: String) = submit(key, value)

    override fun onValue(key: String, value: String) = submit(key, value)

    override fun onClosed() = resetScan()
}

/** An element that wraps another (a decorator): a segment may stand inside one. */
interface DecoratedElement {
    val decorated: Any?
}

/** The path of presenters from a group down to one of its descendants. */
object ChildCollector {
    // Adds the presenters on the way from the group to the element (the element last); false when it is not inside.
    fun write(group: AEGroupAbstractPresenter<*>, element: ChildPresenter, path: MutableList<ChildPresenter>): Boolean {
        for (child in group.children) {
            path.add(child)
            if (child === element || (child is AEGroupAbstractPresenter<*> && write(child, element, path))) return true
            path.removeAt(path.size - 1)
        }
        return false
    }
}

/**
 * The screen as a group's presenter reaches it through its presenter context: its activity, its event bus
 * (read()), its elements by key (read(key): the group's descendants) and the scale actions it runs.
 */
class GroupScreen(private val group: AEGroupAbstractPresenter<*>) {
    val activity: FragmentActivity? get() = group.presenterContext.activity

    fun requireContext(): Context = group.presenterContext.requireContext()

    fun read(): EventBus = group.presenterContext.eventBus()

    fun read(key: String): ChildPresenter? = find(group, key)

    fun applyScale(scale: ScaleElement) = group.presenterContext.executeAction(scale)

    private fun find(parent: AEGroupAbstractPresenter<*>, key: String): ChildPresenter? {
        for (child in parent.children) {
            if (child.model.text == key) return child
            if (child is AEGroupAbstractPresenter<*>) find(child, key)?.let { return it }
        }
        return null
    }
}

val AEGroupAbstractPresenter<*>.fragment: GroupScreen get() = GroupScreen(this)

/**
 * A group that folds its elements (the collapsible groups): the segmented scan folds an expanded one
 * on the way to the segment it goes to (resetScan) before activating the segment.
 */
interface ExpandableGroup {
    val state: State

    fun resetScan()

    interface State {
        val expanded: Boolean
    }
}
