package o

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** muci.ae layouts bound by their bindings: the button of each runs its model, once one is set. */
@RunWith(RobolectricTestRunner::class)
class FormBindingsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun activationCodeFormButtonRunsTheModelAction() {
        val root = inflater.inflate(R.layout.fragment_activation_code, null, false)
        val binding = SmsCodeBinding(null, root)
        binding.executePendingBindings()
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
        // a click before any model is set does nothing
        binding.clickableView.performClick()

        var actions = 0
        // variable id 18 is the form's model
        assertFalse(binding.setVariable(17, null))
        binding.setVariable(18, object : InlineLabel { override fun onAction() { actions++ } })
        binding.executePendingBindings()
        binding.clickableView.performClick()
        assertEquals(1, actions)
        assertSame(root.findViewById(R.id.inputSetupCode), binding.innerView)
    }

    @Test
    fun smsTimerButtonReportsTheClick() {
        val root = inflater.inflate(R.layout.fragment_ac_sms, null, false)
        val binding = TimerInfoBinding(null, root)
        binding.executePendingBindings()
        var clicks = 0
        binding.setModel(object : TimerModel { override fun onClick() { clicks++ } })
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
        binding.button1.performClick()
        assertEquals(1, clicks)
        assertSame(root.findViewById(R.id.timerText), binding.button4)
    }
}
