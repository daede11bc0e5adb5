/*
 * Tests that a menu action opens a sheet with one row for each of its actions, in the order given,
 * and that tapping a row runs that action and closes the sheet. The menu is built from JSON
 * through ModelReader, and the clipboard shows which action ran.
 */
package o

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import app.AdaptiveActivity
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActionMenuTest {

    class ScreenActivity : AdaptiveActivity()

    @Test
    fun menuActionOffersItsActionsAndRunsTheOneChosen() {
        /**
         * Two copy actions, each with a title that the sheet shows as a row label.
         */
        val json = """{"data#type": "ActionMenu", "actions": [
            {"data#type": "ActionCopyText", "title": "Copy IBAN", "payload": "SI56 0000"},
            {"data#type": "ActionCopyText", "title": "Copy name", "payload": "Ana"}]}"""
        @Suppress("UNCHECKED_CAST")
        val menu = ModelReader.read(ObjectMapper().readValue(json, Map::class.java) as Map<String, Any?>) as Action
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()

        activity.handleAction(menu)
        ShadowLooper.idleMainLooper()
        /**
         * Exactly one menu fragment must have been added; single throws if there are none or
         * several.
         */
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ActionMenuFragment>().single()
        val rows = sheet.requireView().findViewById<android.view.ViewGroup>(hr.telleza.android.jimba.mUCI.si.R.id.container)
        /**
         * The row titles follow the order of the actions in the JSON.
         */
        assertEquals(listOf("Copy IBAN", "Copy name"), (0 until rows.childCount).map {
            rows.getChildAt(it).findViewById<TextView>(hr.telleza.android.jimba.mUCI.si.R.id.title).text.toString()
        })

        /**
         * Tapping the second row must run the second action and remove the sheet.
         */
        rows.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Ana", clipboard.primaryClip!!.getItemAt(0).text)
        assertFalse(sheet.isAdded)
    }
}
