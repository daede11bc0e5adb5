/*
 * Loads a server form with two text inputs and a value holder, and registers a return-data action
 * under a tag. It runs that action through a public proxy and checks that each key-value pair
 * lands in the element with the matching key.
 */
package o

import android.view.ViewGroup
import app.AdaptiveActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ServerScreens
import server.waitUntil

/** The server's return-data action hands its values to the shown screen's elements of their keys. */
@RunWith(RobolectricTestRunner::class)
class ReturnDataActionTest {

    @get:Rule
    val screens = ServerScreens(ownActions = true)

    @Test
    fun eachValueGoesToTheShownElementOfItsKey() {
        screens.screen("form", """
            {"data#type": "AEScreenPanel", "left": {"data#type": "AEGroupVertical", "text": "form", "children": [
                {"data#type": "AEInputText", "key": "payee"}, {"data#type": "AEInputText", "key": "iban"},
                {"data#type": "AEValueHolder", "key": "bank"}]}}
            """)
        screens.action("picked", """{"data#type": "ActionReturnData", "key": "account", "params": [
            {"data#type": "KeyValuePair", "label": "iban", "value": "HR1210010051863000160"},
            {"data#type": "KeyValuePair", "label": "bank", "value": "1001005"}]}""")
        val activity: AdaptiveActivity = screens.open("form")
        val form = (activity.currentActionFragment()!!.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        // Each form row wraps a HintEditLayout whose EditText is the actual input; index 0 is
        // payee and index 1 is iban.
        fun input(index: Int) = ((form.getChildAt(index) as ViewGroup).getChildAt(0) as HintEditLayout).editText!!

        activity.handleAction(ModelReader.read(mapOf("data#type" to "ActionProxyPublic", "tag" to "picked")) as Action)
        // The proxied action is fetched from the server asynchronously, so the test waits for the
        // iban input to fill.
        waitUntil { input(1).text.isNotEmpty() }

        assertEquals("HR1210010051863000160", input(1).text.toString())
        // The action has no pair for payee, so that input stays empty.
        assertEquals("", input(0).text.toString())
        assertEquals("HR1210010051863000160", activity.currentActionFragment()!!.details()["iban"])
        assertEquals("1001005", activity.currentActionFragment()!!.details()["bank"]) // a value element that only holds it
    }
}
