package o

import android.os.Bundle
import hr.telleza.android.jimba.mUCI.si.R

/**
 * The m-token PIN change an activated user opens (SecureActivity's "changePinToken", the server's
 * ActionInitiateChangePin): the current PIN, the new PIN and its confirmation (fragment_change_pin);
 * the new PIN must pass the PIN rules (PasswordChecker) and match its confirmation.
 */
class ChangePinActivity : BaseActivity(), ActionHandler {

    private lateinit var binding: ChangePinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangePinBindingImpl(null, layoutInflater.inflate(R.layout.fragment_change_pin, null, false))
        setContentView(binding.root)
        binding.setHandler(this)
    }

    override fun onConfirm() {
        val newPin = binding.inputNewPin.text.toString()
        // The rules' message goes on the confirmation field, which is emptied for a new entry.
        PasswordChecker.validate(PasswordInput.valueOf(newPin), PasswordInput.valueOf(binding.inputConfirmNewPin.text.toString()))?.let {
            binding.inputConfirmNewPin.text?.clear()
            binding.inputConfirmNewPin.error = getString(it)
            return
        }
        binding.inputConfirmNewPin.error = null
        // A valid new PIN goes on to the token server's changeMobilePin (o.TokenApiClient), which is
        // not built yet: the change stops here.
    }
}
