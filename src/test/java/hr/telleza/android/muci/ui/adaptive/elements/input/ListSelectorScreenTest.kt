package hr.telleza.android.muci.ui.adaptive.elements.input

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ActionNavigatePublic
import app.AdaptiveActivity
import app.ListSelectorDialogFragment
import common.EventListener
import hr.telleza.android.jimba.mUCI.si.R
import o.ActionButton
import o.AdaptiveScreenFragment
import o.HintEditLayout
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
import server.BankServer
import server.waitUntil
import java.net.URI

/** A list selector input on a server screen: its value in its field; a tap opens its list, and the item picked becomes its value. */
@RunWith(RobolectricTestRunner::class)
class ListSelectorScreenTest {

    class ScreenActivity : AdaptiveActivity()

    @get:Rule
    val screens = TemporaryFolder()
    private lateinit var server: BankServer

    @Before
    fun setUp() {
        server = BankServer(URI(RuntimeEnvironment.getApplication().getString(R.string.server_address)).port, screens = screens.root).start()
    }

    @After
    fun tearDown() = server.close()

    private fun <T : View> View.all(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all(type) } } ?: emptyList())

    @Test
    fun aTapOpensTheSelectorsListAndTheItemPickedBecomesItsValue() {
        server.lists["cities"] = listOf("zagreb", "split", "rijeka").map { mapOf("description" to it.replaceFirstChar(Char::uppercaseChar), "extra" to it) }
        screens.newFile("branch.json").writeText("""
            {"data#type": "AEScreenPanel", "left": {"data#type": "AEGroupVertical", "text": "branch", "children": [
              {"data#type": "AEInputListSelector", "key": "city", "value": "zagreb",
               "selectorAction": {"data#type": "ActionListSelectorDialog", "dialogTitle": "Choose a city", "selectLabel": "Select",
                 "readCount": 10, "extra": "city", "leadingItem": {"tag": "cities"},
                 "secondaryItem": {"data#type": "ActionReturnData", "key": "city"}}}]}}""")
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        activity.handleAction(ActionNavigatePublic().apply { tag = "branch" })
        waitUntil { activity.currentActionFragment() != null }
        val screen = activity.currentActionFragment() as AdaptiveScreenFragment
        val field = screen.requireView().all(HintEditLayout::class.java).single().editText!!
        assertEquals("zagreb", field.text.toString())
        val published = mutableListOf<String?>()
        screen.presenterContext.eventBus.channel("MAIN").subscribe(object : EventListener {
            override fun onEvent(channel: String, key: String, value: String?) { published += value }
        }, "city")
        fun dialog() = activity.supportFragmentManager.fragments.filterIsInstance<ListSelectorDialogFragment>().singleOrNull()
        fun rows() = dialog()!!.requireView().all(TextView::class.java)

        field.performClick()
        waitUntil { dialog()?.view != null && rows().any { it.text.toString() == "Rijeka" } }
        (rows().single { it.text.toString() == "Split" }.parent as View).performClick()
        dialog()!!.requireView().all(ActionButton::class.java).single().performClick()
        waitUntil { dialog() == null }

        assertEquals("split", field.text.toString())
        assertEquals(listOf("split"), published)
        assertEquals("split", screen.details()["city"])
    }
}
