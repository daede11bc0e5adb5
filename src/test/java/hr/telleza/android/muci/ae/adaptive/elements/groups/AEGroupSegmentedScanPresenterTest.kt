/*
 * Checks the segmented scan group, from a served screen down to its scan view and recognizer
 * setup. ServerScreens registers JSON screens by name and opens them in an activity, and find
 * searches the view tree for a view of a given class. The tests follow a scanned value from the
 * view's listener into the screen's details and check how the scan region comes from a scan area's
 * bounds. They also check which parser each kind of scan data sets up and that a finished scan
 * with no pending request is dropped. The last test checks that the screen's destroy event reaches
 * the group through its lifecycle adapter.
 */
package hr.telleza.android.muci.ae.adaptive.elements.groups

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.microblink.entities.parsers.amount.AmountParser
import com.microblink.entities.parsers.email.EmailParser
import com.microblink.entities.parsers.iban.IbanParser
import com.microblink.entities.parsers.photopay.slovenia.reference.SloveniaReferenceParser
import com.microblink.entities.parsers.raw.RawParser
import com.microblink.entities.parsers.regex.RegexParser
import com.microblink.entities.processors.parserGroup.ParserGroupProcessor
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.entities.recognizers.blinkinput.BlinkInputRecognizer
import com.microblink.geometry.Rectangle
import hr.telleza.android.jimba.mUCI.si.R
import o.AdaptiveScreenFragment
import o.SegmentedScanView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ServerScreens

@RunWith(RobolectricTestRunner::class)
class AEGroupSegmentedScanPresenterTest {

    /**
     * The get target puts the annotation on the getter, which JUnit needs because the backing
     * field of a Kotlin property is private.
     */
    @get:Rule
    val screens = ServerScreens()

    /**
     * Depth-first with the parent before its children: the view itself if it matches, otherwise
     * the first match in child order, otherwise null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun aServerScreenShowsTheSegmentedScanAndAScannedValueReachesTheScreensValues() {
        screens.screen("payslip",
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupSegmentedScan", "text": "slip", "children": [
                {"data#type": "AEValueHolder", "key": "iban"}]}}
            """
        )
        val activity = screens.open("payslip")
        // Opening the screen must not raise a toast.
        assertNull(ShadowToast.getTextOfLatestToast())
        val screen = activity.currentActionFragment() as AdaptiveScreenFragment
        val scanView = find(screen.requireView(), SegmentedScanView::class.java)!!
        // The segments are shown in the group's container; the scanner waits hidden until a segment asks for it.
        assertEquals(1, (scanView.parent as ViewGroup).let { find(it, android.widget.LinearLayout::class.java)!!.childCount })
        assertEquals(View.GONE, scanView.visibility)

        // The recognizer's engine gives no result without a licence: its listener call is what a read value makes.
        scanView.listener!!.onResult("iban", "HR1210010051863000160")
        // Idling the main looper runs any work the result posted before the details are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("HR1210010051863000160", screen.details()["iban"])
    }

    @Test
    fun theScanRegionIsTheScanAreaInTheRecognizerInsetByTheFinderMargin() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val scanView = SegmentedScanView(activity)
        scanView.recognizerRunner!!.layout(0, 0, 1000, 2000)
        val area = View(activity).apply { layout(0, 100, 1000, 500) }
        // The listener is called by hand instead of waiting for a layout pass; it reads both
        // views' bounds and sets the runner's scanning region as fractions of the runner's size.
        SegmentedScanView.ScanRegionListener(area, scanView).onGlobalLayout()

        // The region is private to the runner view, so it is read by reflection.
        val region = com.microblink.view.recognition.RecognizerRunnerView::class.java.getDeclaredField("scanningRegion")
            .apply { isAccessible = true }.get(scanView.recognizerRunner) as Rectangle
        val margin = activity.resources.getDimensionPixelSize(R.dimen.recognizer_view_finder_margin).toFloat()
        // Worked through: the runner is 1000 by 2000 and the area runs from 100 to 500. So y is
        // 100/2000 = 0.05 plus margin/2000, and the height is 400/2000 = 0.2 less two margins over
        // 2000. x and width use the margin over 1000.
        assertEquals(margin / 1000, region.x, 1e-6f)
        assertEquals(0.05f + margin / 2000, region.y, 1e-6f)
        assertEquals(1f - margin / 1000, region.width, 1e-6f)
        // The top margin is taken twice from the height.
        assertEquals(0.2f - 2 * margin / 2000, region.height, 1e-6f)
    }

    @Test
    fun eachFieldsScanDataChoosesItsParserAndABadPatternReadsRawText() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val scanView = SegmentedScanView(activity)
        val bundle = com.microblink.view.recognition.RecognizerRunnerView::class.java.getDeclaredField("recognizerBundle")
            .apply { isAccessible = true }
        // Sets one scan item with the given data and returns the class of the single parser in the
        // single recognizer the view then holds; single() also fails if parsers or recognizers
        // pile up across calls.
        fun parserFor(data: o.ScanData): Class<*> {
            scanView.setSegmentedData(o.ScanItem().apply { scanData = data.apply { key = "field"; nextLabel = "Scan" } })
            val recognizer = (bundle.get(scanView.recognizerRunner) as RecognizerBundle).recognizers.single() as BlinkInputRecognizer
            return (recognizer.processors.single() as ParserGroupProcessor).parsers.single().javaClass
        }

        assertEquals(IbanParser::class.java, parserFor(o.ScanDataIban()))
        assertEquals(IbanParser::class.java, parserFor(o.ScanDataAccountNumber()))
        assertEquals(SloveniaReferenceParser::class.java, parserFor(o.ReferenceNavigation()))
        assertEquals(AmountParser::class.java, parserFor(o.ScanDataAmount()))
        assertEquals(EmailParser::class.java, parserFor(o.ScanDataEmail()))
        assertEquals(RegexParser::class.java, parserFor(o.ScanDataRegex().apply { pattern = "[0-9]{6}" }))
        // An unclosed group makes the pattern invalid, so this regex item falls back to the raw
        // parser, as plain ScanData does.
        assertEquals(RawParser::class.java, parserFor(o.ScanDataRegex().apply { pattern = "([0-9]" }))
        assertEquals(RawParser::class.java, parserFor(o.ScanData()))
        // The item's key becomes the view's field name.
        assertEquals("field", scanView.fieldName)
    }

    @Test
    fun aScanFinishedBeforeAnyValueWasAskedForIsIgnored() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val scanView = SegmentedScanView(activity)
        val results = mutableListOf<String>()
        scanView.setSegmentedScanListener(object : SegmentedScanView.SegmentedScanListener {
            override fun onResult(key: String?, value: String) { results.add(value) }
            override fun onValue(key: String, value: String) {}
            override fun onClosed() {}
        })
        // A successful scan with no field asked for first must lead to no onResult call.
        scanView.onScanningDone(com.microblink.recognition.RecognitionSuccessType.SUCCESSFUL)
        assertEquals(emptyList<String>(), results)
    }

    @Test
    fun theGroupsLifecycleEventsGoThroughItsGeneratedAdapter() {
        screens.screen("payslip",
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupSegmentedScan", "text": "slip", "children": [
                {"data#type": "AEValueHolder", "key": "iban"}]}}
            """
        )
        val screen = screens.open("payslip").currentActionFragment() as AdaptiveScreenFragment
        // The group's presenter is found among the screen's presenter nodes; single() fails unless
        // there is exactly one.
        val presenter = screen.presenterContext.rootNode.filterIsInstance<AEGroupSegmentedScanPresenter>().single()
        // Lifecycle finds the group's adapter by its name and calls the group through it.
        val observer = androidx.lifecycle.Lifecycling.lifecycleEventObserver(presenter)
        assertEquals("SingleGeneratedAdapterObserver", observer.javaClass.simpleName)
        // The screen's end reaches the group, which releases the scanner.
        val runner = presenter.scanBinding.segmentedScan.recognizerRunner!!
        assertEquals(false, runner.isScanningPaused)
        // Only ON_DESTROY is sent, by hand, with the screen as the source; the runner must be
        // running before it and paused after it.
        observer.onStateChanged(screen, androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
        assertEquals(true, runner.isScanningPaused)
    }
}
