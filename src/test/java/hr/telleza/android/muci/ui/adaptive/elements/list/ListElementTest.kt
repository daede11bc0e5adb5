package hr.telleza.android.muci.ui.adaptive.elements.list

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import common.ListState
import androidx.lifecycle.Lifecycle
import hr.telleza.android.ae.core.architecture.EventBus
import o.Action
import o.ElementFactory
import o.PresenterContext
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

@RunWith(RobolectricTestRunner::class)
class ListElementTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val screen = ListScreen(activity)

    /** A screen that builds its elements with the app's registry and records the actions they raise. */
    class ListScreen(override val activity: FragmentActivity) : PresenterContext {
        val actions = mutableListOf<Action>()
        private val bus = EventBus()
        override val owner get() = activity
        override val context get() = activity
        override fun requireContext() = activity
        override fun eventBus() = bus
        override val lifecycle: Lifecycle get() = activity.lifecycle
        override val elementFactory: ElementFactory get() = ElementRegistry
        override fun executeAction(action: Action) {
            actions.add(action)
        }
    }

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
        assertEquals(2, list.adapter!!.itemCount)

        parent.addView(presenter.root)
        ShadowLooper.idleMainLooper()
        // The whole first page is in sight, so the list loads the next.
        assertEquals(3, list.adapter!!.itemCount)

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
