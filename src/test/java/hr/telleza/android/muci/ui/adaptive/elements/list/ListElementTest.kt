/*
 * Builds an AEList presenter straight from the element registry in a bare FragmentActivity. A
 * RecordingScreen stands in for the screen, so the actions that items run can be read back from
 * screen.actions. Paging is checked in two steps: while bound but detached, the adapter holds only
 * the first page; once the list is attached and the looper idled, the end of that page coming into
 * view loads the next. The list is then laid out so the third row has a presenter, and tapping
 * that row must record the item's own click action.
 */
package hr.telleza.android.muci.ui.adaptive.elements.list

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import common.ListState
import o.ElementRegistry
import o.ItemAction
import o.ItemActionBinding
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.RecordingScreen

@RunWith(RobolectricTestRunner::class)
class ListElementTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val screen = RecordingScreen(activity)

    /**
     * Each row copies its own title when clicked, so every item carries a distinct action to
     * compare against.
     */
    private fun row(title: String) = mapOf(
        "data#type" to "AEItemAction", "title" to mapOf("text" to title),
        "clickAction" to mapOf("data#type" to "ActionCopyText", "payload" to title),
    )

    @Test
    fun listShowsItsItemsAPageAtATimeLoadsTheNextAtItsEndAndATapRunsTheItemsAction() {
        val model = ModelReader.read(mapOf(
            "data#type" to "AEList", "pageSize" to 2, "items" to listOf(row("Account"), row("Card"), row("Loan")),
        )) as common.PresenterModel
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val presenter = ElementRegistry.createPresenter(screen, model, parent) as AEListPresenter
        presenter.onBind()
        val list = presenter.viewBinding.recyclerView
        // With pageSize 2 and three items, only two are in the adapter before the view is
        // attached.
        assertEquals(2, list.adapter!!.itemCount)

        parent.addView(presenter.root)
        ShadowLooper.idleMainLooper()
        // The whole first page is in sight, so the list loads the next.
        assertEquals(3, list.adapter!!.itemCount)

        // A 1000 by 3000 px layout leaves room for all three rows, so position 2 has a view
        // holder.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        val loan = (list.findViewHolderForAdapterPosition(2) as ListState.Holder).presenter!!
        val binding = loan.binding as ItemActionBinding
        binding.executePendingBindings()
        assertEquals("Loan", binding.label.text.toString())
        binding.rowLayout.performClick()
        assertEquals(listOf((loan.model as ItemAction).clickAction), screen.actions)
    }
}
