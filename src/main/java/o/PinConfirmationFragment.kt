/*
 * Inflates the confirmation layout and, when the confirm button is pressed, encodes the typed text
 * with the application's encodePin and compares the result as a string with the encodedPin
 * argument set by newInstance. A match is reported to the hosting activity only if that activity
 * implements Listener. A mismatch empties the field and shows the error text, so the user types
 * the PIN again from scratch.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Asks for the PIN a second time; the screen (Listener) goes on only when it matches the first,
 * which this fragment holds only in encoded form (MainApplication.encodePin).
 */
class PinConfirmationFragment : Fragment() {
    interface Listener {
        fun onPinConfirmed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pin_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val input = view.findViewById<EditText>(R.id.pinInput)
        view.findViewById<View>(R.id.confirmButton).setOnClickListener {
            val entered = MainApplication.get(requireContext()).encodePin(SecureString.valueOf(input.text.toString()))
            // requireArguments throws when no arguments were set, so this fragment must be built
            // through newInstance.
            if (entered == requireArguments().getString("encodedPin")) {
                (activity as? Listener)?.onPinConfirmed()
            } else {
                input.text.clear()
                view.findViewById<View>(R.id.errorText).visibility = View.VISIBLE
            }
        }
    }

    companion object {
        fun newInstance(encodedPin: String, isToken: Boolean): PinConfirmationFragment {
            val fragment = PinConfirmationFragment()
            fragment.arguments = Bundle().apply {
                putString("encodedPin", encodedPin)
                putBoolean("isToken", isToken)
            }
            return fragment
        }
    }
}
