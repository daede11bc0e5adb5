package o

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import hr.telleza.android.jimba.mUCI.si.R
import javax.crypto.AEADBadTagException

/**
 * The m-token PIN change an activated user opens (SecureActivity's "changePinToken", the server's
 * ActionInitiateChangePin): the current PIN, the new PIN and its confirmation (fragment_change_pin);
 * the new PIN must pass the PIN rules (PasswordChecker) and match its confirmation; then the
 * user's m-token changes its PIN (MobileToken.changePin) and the screen closes.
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
        // A valid new PIN goes on to the token server's changeMobilePin (o.MobileToken) for the
        // logged-in user's m-token; a wrong current PIN doesn't open it.
        val currentPin = binding.inputCurrentPin.text.toString()
        val userId = MainApplication.from(this).customerId()
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result = runCatching { MobileToken.from(this).changePin(userId ?: throw IllegalStateException("No user"), currentPin, newPin) }
            main.post {
                result.onSuccess { finish() }.onFailure { e ->
                    if (e is AEADBadTagException) {
                        binding.inputCurrentPin.text?.clear()
                        binding.inputCurrentPin.error = getString(R.string.login_wrong_pin)
                    } else {
                        handleError(e as? Exception ?: Exception(e), false)
                    }
                }
            }
        }.start()
    }
}
