package hr.telleza.android.muci.ui.adaptive.elements

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.AdaptiveActivity
import app.DeliveryMechanism
import o.AEScreenPanel
import o.Action
import o.ItemAddTransactionSplitBinding
import o.ModelReader
import o.NavigateAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.showPanel

/** The split transaction element of a server screen, shown through the app's registry. */
@RunWith(RobolectricTestRunner::class)
class SplitTransactionTest {

    // The screen's activity; the requests the element sends are kept here instead of going to the server.
    class ScreenActivity : AdaptiveActivity() {
        val requests = mutableListOf<NavigateAction>()
        override fun handleAction(action: Action) = if (action is NavigateAction) requests.add(action).let {} else super.handleAction(action)
    }

    private fun category(key: String, label: String, colour: String) =
        mapOf("key" to key, "label" to label, "engineOptions" to mapOf("data#type" to "ImageColor", "hexValue" to colour))

    private val split = mapOf(
        "data#type" to "AESplitTransaction", "key" to "payment", "value" to "100.00", "currency" to "EUR",
        "minSplitAmount" to "1.00", "note" to "At least 1,00",
        "displayAmountFormat" to mapOf("dec" to 2, "grpSize" to 3, "grpSym" to ".", "decSym" to ","),
        "initialSplits" to listOf(mapOf("code" to "food", "amount" to "100.00")),
        "newSplitText" to "Choose a category", "addSplitText" to "Add a split",
        "changeCategoryAction" to mapOf("data#type" to "ActionNavigate", "tag" to "categories"),
        "resultCategoryIdsKey" to "categoryId", "resultAmountsKey" to "amount", "minSplits" to 2, "maxSplits" to 4,
        "categories" to listOf(category("food", "Food", "#FF0000"), category("rent", "Rent", "#0000FF")),
    )

    @Test
    fun splitsShareTheTotalTheirCategoriesComeFromTheRequestAndTheyBecomeTheScreensValues() {
        val spec = ModelReader.read(mapOf("data#type" to "AEScreenPanel",
            "left" to mapOf("data#type" to "AEGroupVertical", "text" to "form", "children" to listOf(split)))) as AEScreenPanel
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = activity.showPanel(spec)
        val root = ((screen.requireView() as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0)
        val binding = androidx.databinding.DataBindingUtil.getBinding<DeliveryMechanism>(root)!!
        binding.executePendingBindings()
        val list = binding.recycler
        fun rows(): List<ItemAddTransactionSplitBinding> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 1000, 3000)
            return (0 until list.adapter!!.itemCount).map {
                androidx.databinding.DataBindingUtil.getBinding<ItemAddTransactionSplitBinding>(list.findViewHolderForAdapterPosition(it)!!.itemView)!!
            }
        }

        // The first split keeps the whole total; a second, empty one is added to reach the fewest splits.
        assertEquals("EUR", binding.titleView.text.toString())
        assertEquals("Food", binding.share.text.toString())
        assertEquals(0xFFFF0000.toInt(), (binding.textAmount.background as ColorDrawable).color)
        assertEquals("100,00", binding.remainderText.text.toString())
        assertEquals("Choose a category", rows().single().categoryName.text.toString())
        assertEquals(View.INVISIBLE, rows().single().removeButton.visibility) // no fewer than the fewest

        // An amount typed into a split is taken from the first; one under the least amount shows the note.
        val second = rows().single()
        second.amountField.setText("0,5")
        assertEquals("At least 1,00", second.amountLayout.error.toString())
        second.amountField.setText("30")
        assertNull(second.amountLayout.error)
        assertEquals("70,00", binding.remainderText.text.toString())
        // No split may take more than the others leave, less the least amount the first keeps.
        second.amountField.setText("100")
        assertEquals("30", second.amountField.text.toString())

        // A tap on its category sends the element's request with the split's index; the category the
        // request's screen hands back becomes the split's.
        second.categoryName.performClick()
        val request = activity.requests.single()
        assertEquals("categories", request.tag)
        assertEquals(listOf("st/splitIndex" to "1", "st/splitCategoryId" to ""), request.params!!.map { it.label to it.value })
        activity.handleAction(ModelReader.read(mapOf("data#type" to "ActionQuitResult", "resultCode" to 0, "items" to listOf(
            mapOf("key" to "st/splitIndex", "value" to "1"), mapOf("key" to "st/splitCategoryId", "value" to "rent")))) as Action)
        assertEquals("Rent", rows().single().categoryName.text.toString())

        assertEquals(mapOf("categoryId#0" to "food", "amount#0" to "70.00", "categoryId#1" to "rent", "amount#1" to "30.00"),
            screen.details().asMap().filterKeys { it.contains('#') })
        assertEquals("100.00", screen.details()["payment"])

        // Add a split, then remove it again.
        binding.emptyView.performClick()
        assertEquals(2, rows().size)
        assertEquals(View.VISIBLE, rows()[1].removeButton.visibility)
        binding.emptyView.performClick() // the most splits: no other is offered
        assertEquals(View.GONE, binding.emptyView.visibility)
        rows()[2].removeButton.performClick()
        rows()[1].removeButton.performClick()
        assertEquals(1, rows().size)

        // A split is offered only while two least amounts are left.
        rows().single().amountField.setText("99")
        assertEquals("1,00", binding.remainderText.text.toString())
        assertEquals(View.GONE, binding.emptyView.visibility)
    }
}
