package hr.telleza.android.muci.ui.adaptive.elements.list

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import app.ActionNavigatePublic
import app.AdaptiveActivity
import common.ItemListView
import hr.telleza.android.jimba.mUCI.si.R
import o.AdaptiveScreenFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BankServer
import server.waitUntil
import java.net.URI

/** A reorderable list of a server screen: its items as rows, and a drag that reorders its value. */
@RunWith(RobolectricTestRunner::class)
class ReorderableListTest {

    class ScreenActivity : AdaptiveActivity()

    @get:Rule
    val screens = TemporaryFolder()

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = BankServer(URI(app.getString(R.string.server_address)).port, screens = screens.root).start()
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun find(view: View): ItemListView? = view as? ItemListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    private fun ItemListView.rows(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
        return (0 until adapter!!.itemCount).map { (findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() }
    }

    private fun ItemListView.touch(action: Int, y: Float) {
        dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 100f, y, 0))
    }

    @Test
    fun theItemsShowAsRowsAndDraggingOneBelowTheNextReordersTheListsValue() {
        screens.newFile("order.json").writeText(
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupVertical", "text": "payment", "children": [
                {"data#type": "AEReorderableList", "key": "payment/accountOrder", "valueDelimiter": ",",
                 "items": ["Savings", "Current", "Loan"]}]}}
            """
        )
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        activity.handleAction(ActionNavigatePublic().apply { tag = "order" })
        waitUntil { activity.currentActionFragment() != null }
        val screen = activity.currentActionFragment() as AdaptiveScreenFragment
        val list = find(screen.requireView())!!
        assertEquals(listOf("Savings", "Current", "Loan"), list.rows())
        assertEquals("Savings,Current,Loan", screen.details()["payment/accountOrder"])

        // The first row is picked up and dragged down past the second.
        val first = list.findViewHolderForAdapterPosition(0)!!
        val height = first.itemView.height.toFloat()
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        list.touch(MotionEvent.ACTION_DOWN, height / 2)
        helper.startDrag(first)
        list.touch(MotionEvent.ACTION_MOVE, height / 2 + 1)
        list.rows()
        list.touch(MotionEvent.ACTION_MOVE, height / 2 + height * 1.2f)
        list.touch(MotionEvent.ACTION_UP, height / 2 + height * 1.2f)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Current", "Savings", "Loan"), list.rows())
        assertEquals("Current,Savings,Loan", screen.details()["payment/accountOrder"])
    }
}
