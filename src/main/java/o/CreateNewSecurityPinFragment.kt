package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Creates a new PIN (the server asks for one, code 90004): the PIN typed twice; the screen
 * (Listener) gets it once both entries are equal and it passes the PIN rules.
 */
class CreateNewSecurityPinFragment : Fragment() {
    interface Listener {
        fun onNewPinCreated(pin: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_create_new_security_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pin = view.findViewById<EditText>(R.id.pinInput)
        val repeat = view.findViewById<EditText>(R.id.pinRepeatInput)
        view.findViewById<View>(R.id.confirmButton).setOnClickListener {
            val newPin = pin.text.toString()
            // The PIN rules (PasswordChecker) decide; their message says what is wrong.
            val error = PasswordChecker.validate(PasswordInput.valueOf(newPin), PasswordInput.valueOf(repeat.text.toString()))
            if (error == null) {
                (activity as? Listener)?.onNewPinCreated(newPin)
            } else {
                repeat.text.clear()
                view.findViewById<TextView>(R.id.errorText).apply {
                    setText(error)
                    visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        fun newInstance(isToken: Boolean, isRequired: Boolean): CreateNewSecurityPinFragment {
            val fragment = CreateNewSecurityPinFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("isToken", isToken)
                putBoolean("isRequired", isRequired)
            }
            return fragment
        }
    }
}
