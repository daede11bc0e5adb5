package o

import android.view.LayoutInflater
import app.UserStatusBindingImpl
import app.UserStatusModel
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** muci.ae layouts bound by their bindings: what each shows for its model and where clicks go. */
@RunWith(RobolectricTestRunner::class)
class MuciAeBindingsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)

    @Test
    fun userStatusShowsTheStateAndItsButtonRunsTheModel() {
        val binding = UserStatusBindingImpl(null, inflater.inflate(R.layout.fragment_user_status_change, null, false))
        var clicks = 0
        var inactive = true
        val model = object : UserStatusModel {
            override fun isInactive() = inactive
            override fun onClick() { clicks++ }
        }
        binding.setVariable(18, model)
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.user_status_primary_inactive), binding.primaryText.text.toString())
        assertEquals(context.getString(R.string.user_status_secondary_inactive), binding.secondaryText.text.toString())
        assertEquals(R.drawable.ic_circle_red, org.robolectric.Shadows.shadowOf(binding.imageView.drawable).createdFromResId)
        assertEquals(context.getString(R.string.user_status_button_inactive), binding.button.text.toString())
        binding.button.performClick()
        assertEquals(1, clicks)

        inactive = false
        binding.setModel(model)
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.user_status_tertiary_active), binding.tertiaryText.text.toString())
    }

    @Test
    fun headerOptionsSendTheirEventsAndCallTheDelegate() {
        val binding = HeaderOptionsBinding(null, inflater.inflate(R.layout.activity_unregistered, null, false))
        val events = mutableListOf<UiEvent>()
        var delegated = 0
        val model = HeaderModel { delegated++ }
        model.events.observeForever { events.add(it) }
        binding.setVariable(22, model)
        binding.executePendingBindings()
        binding.clickableView.performClick()
        binding.innerView.performClick()
        binding.actionView.performClick()
        assertEquals(1, delegated)
        assertEquals(listOf(ClickableViewEvent, InnerViewEvent, UiEvent.Message(R.string.open_account)), events)
    }

    @Test
    fun privacyPolicySwitchAndButtonReachTheModel() {
        val binding = WebPageBinding(null, inflater.inflate(R.layout.fragment_activation_privacy_policy, null, false))
        val accepted = mutableListOf<Boolean>()
        var changes = 0
        binding.setModel(object : WebPageModel {
            override fun setValue(checked: Boolean) { accepted.add(checked) }
            override fun onChange() { changes++ }
        })
        binding.executePendingBindings()
        binding.switchView.isChecked = true
        binding.actionButton.performClick()
        assertEquals(listOf(true), accepted)
        assertEquals(1, changes)
    }
}
