/*
 * Inflates the account-number input layout and checks HintEditLayout.updateHint. With false the
 * hint keeps its written text and may expand; with true it turns upper case and expanding is
 * turned off. It also checks that disabling the layout disables its EditText.
 */
package o

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HintEditLayoutTest {

    @Test
    fun emptyUnfocusedFieldKeepsItsHintAsWrittenFocusUpperCasesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A Material Components theme is set before inflating, since TextInputLayout needs one to
        // inflate.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val root = LayoutInflater.from(activity).inflate(R.layout.element_ae_input_account_number, null)
        val layout = root.findViewById<HintEditLayout>(R.id.textInputLayout)

        // The hint is set first, so both updateHint calls reshape the same text.
        layout.hint = "Account"
        layout.updateHint(false)
        assertEquals("Account", layout.hint.toString())
        assertTrue(layout.isExpandedHintEnabled)

        layout.updateHint(true)
        assertEquals("ACCOUNT", layout.hint.toString())
        assertFalse(layout.isExpandedHintEnabled)

        layout.isEnabled = false
        assertFalse(layout.editText!!.isEnabled)
    }
}
