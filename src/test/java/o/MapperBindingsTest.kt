/*
 * Checks under Robolectric that generated data-binding classes wire their views and that the
 * module mappers hand out the expected binding classes. The first test binds a hand-built listener
 * to the list-selector dialog layout, clicks the header, and inspects the parameter added to the
 * chosen item's request. The second test inflates three layouts through DataBindingUtil and checks
 * the binding type each one yields. Both tests use the activity field as the inflation context.
 */
package o

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import hr.telleza.android.jimba.mUCI.si.R
import model.KeyValuePair
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapperBindingsTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own activity;
     * setup() takes it through create, start and resume.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The throwaway FrameLayout lets layout params resolve, and attachToRoot false keeps the
     * inflated view detached from it.
     */
    private fun inflate(layout: Int) = LayoutInflater.from(activity).inflate(layout, FrameLayout(activity), false)

    @Test
    fun listSelectorAddsTheChosenItemsKeyAndValueToItsRequestAndCloses() {
        val request = RequestAction().apply { tag = "accounts" }
        val chosen = object : SelectableItem {
            override val key = "account"
            override val isSelected = true
            override val action: Action = request
        }
        var dismissed = false
        val listener = object : ActionListSelectorListener {
            // valueText always returns the same string, and the first assertion expects exactly
            // that string as the parameter's value.
            override val dialogAction = MutableLiveData<Any>(object : ActionListSelectorListener.ItemHandler {
                override fun select(item: Any?) = Unit
                override fun valueText(item: SelectableItem) = "HR12 3456"
            })
            override val selectedItem: Any = chosen
            override val selectorDialog = AustraliaAccountParserTemplate()
            override val actionHandler = null
            override fun dismiss() { dismissed = true }
            override fun onBack() = Unit
        }
        // The binding is built directly from the inflated root with a null first argument, not
        // through DataBindingUtil.
        val binding = DialogActionListSelectorBinding(null, inflate(R.layout.dialog_action_list_selector))
        binding.setListener(listener)
        // Applies the listener to the views now; without this the header's click handler would not
        // be set before performClick.
        binding.executePendingBindings()

        binding.mHeader.performClick()
        // single() throws unless the click added exactly one parameter, so this also checks that
        // nothing else was appended.
        val param = request.params!!.single() as KeyValuePair
        assertEquals("account" to "HR12 3456", param.label to param.value)
        assertEquals(true, dismissed)
    }

    @Test
    fun theModuleMappersServeTheirLayoutsToDataBindingUtilWithoutAComponent() {
        val inflater = LayoutInflater.from(activity)
        fun inflated(layout: Int) = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, layout, FrameLayout(activity), false)
            .also { it.executePendingBindings() }
        // muci.ui's mapper, then muci.ae's (both reached through the app's mapper)
        assertTrue(inflated(R.layout.dialog_activate_card) is FormBinding)
        assertTrue(inflated(R.layout.element_ae_helper) is shared.HelperBinding)
        // The third layout's binding is expected to be of type
        // RetrieveInAppPaymentCredentialResponse, as its mapper provides it.
        assertTrue(inflated(R.layout.dialog_pin_modal) is RetrieveInAppPaymentCredentialResponse)
    }
}
