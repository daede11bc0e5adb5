/*
 * Checks an AEReorderableList served through the ServerScreens rule. Its items show as text rows
 * in spec order, and its value is those items joined with the spec's valueDelimiter. A drag is
 * simulated by hand: a down event, ItemTouchHelper.startDrag on the first holder, two moves and an
 * up, then an idle of the main looper so the move settles. Afterwards the first two items must be
 * swapped in both the rows and the value, and the dragged row's shading must be back to
 * transparent.
 */
package hr.telleza.android.muci.ui.adaptive.elements.list

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import common.ItemListView
import o.AdaptiveScreenFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ServerScreens
import server.all

/** A reorderable list of a server screen: its items as rows, and a drag that reorders its value. */
@RunWith(RobolectricTestRunner::class)
class ReorderableListTest {

    @get:Rule
    val screens = ServerScreens()

    /**
     * The list is measured and laid out at 1080 px wide so every adapter position has a holder.
     * Each row's itemView is expected to be the TextView itself.
     */
    private fun ItemListView.rows(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
        return (0 until adapter!!.itemCount).map { (findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() }
    }

    /**
     * Every touch uses the same x of 100 px, since the drag is vertical, and the down time equals
     * the event time.
     */
    private fun ItemListView.touch(action: Int, y: Float) {
        dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 100f, y, 0))
    }

    @Test
    fun theItemsShowAsRowsAndDraggingOneBelowTheNextReordersTheListsValue() {
        screens.screen("order",
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupVertical", "text": "payment", "children": [
                {"data#type": "AEReorderableList", "key": "payment/accountOrder", "valueDelimiter": ";",
                 "items": ["Savings", "Current", "Loan"]}]}}
            """
        )
        val screen = screens.open("order").currentActionFragment() as AdaptiveScreenFragment
        val list = screen.requireView().all(ItemListView::class.java).single()
        assertEquals(listOf("Savings", "Current", "Loan"), list.rows())
        assertEquals("Savings;Current;Loan", screen.details()["payment/accountOrder"])

        // The first row is picked up and dragged down past the second.
        val first = list.findViewHolderForAdapterPosition(0)!!
        val height = first.itemView.height.toFloat()
        // ItemTouchHelper adds itself to the RecyclerView as an item decoration when attached, so
        // it can be found among the decorations.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        list.touch(MotionEvent.ACTION_DOWN, height / 2)
        helper.startDrag(first)
        // The colour is read from a ColorDrawable, so the row's background is expected to be one
        // while it is dragged.
        assertTrue((first.itemView.background as ColorDrawable).color != 0) // shaded while dragged
        list.touch(MotionEvent.ACTION_MOVE, height / 2 + 1)
        list.rows()
        // The drag starts at y = h/2 and ends at h/2 + 1.2h = 1.7h, where h is a row's height.
        // That puts the dragged row well past the middle of the second row, far enough for
        // ItemTouchHelper to swap the two.
        list.touch(MotionEvent.ACTION_MOVE, height / 2 + height * 1.2f)
        list.touch(MotionEvent.ACTION_UP, height / 2 + height * 1.2f)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Current", "Savings", "Loan"), list.rows())
        assertEquals("Current;Savings;Loan", screen.details()["payment/accountOrder"])
        // A colour of 0 is fully transparent, so the shading set during the drag has been cleared
        // when it ended.
        assertEquals(0, (first.itemView.background as ColorDrawable).color)
    }
}
