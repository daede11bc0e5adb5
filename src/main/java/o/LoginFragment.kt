/*
 * Builds the PIN form from the arguments newInstance sets, and keeps the login button enabled only
 * while a PIN is typed. It hands the PIN and the forgotten-PIN press to the hosting activity when
 * that activity implements Listener. The screen reacts to a rejected PIN through showWrongPinError
 * and clearPin, and both need the view to exist.
 */
package o

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import app.CrmbTracker
import binding.FragmentLoginBinding

import hr.telleza.android.jimba.mUCI.si.R

/**
 * The PIN login form: a title, the PIN input and the login button, which the screen (Listener)
 * gets the typed PIN from, and the way to a forgotten PIN.
 */
class LoginFragment : Fragment() {
    interface Listener {
        fun onPinEntered(pin: String)
        fun onForgotPinClicked()
    }

    /**
     * Assigned in onCreateView; reading it before then throws, and the same holds for clearPin and
     * showWrongPinError.
     */
    lateinit var binding: FragmentLoginBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding(null, inflater.inflate(R.layout.fragment_login, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = requireArguments()
        binding.titleView.text = arguments.getString("description")
        binding.loginButton.text = arguments.getString("name")
        // The notice is only ever shown here, never hidden.
        if (arguments.getBoolean("failedToActivateCard")) {
            binding.noticeText.visibility = View.VISIBLE
        }
        binding.pinInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.loginButton.isEnabled = !s.isNullOrEmpty()
                // Typing again clears the wrong-PIN message.
                if (!s.isNullOrEmpty()) binding.errorText.visibility = View.GONE
            }
        })
        // Done acts like a press only while the button is enabled; any other action returns false
        // and gets the keyboard's default handling.
        binding.pinInput.setOnEditorActionListener { _, actionId, _ ->
            actionId == EditorInfo.IME_ACTION_DONE && binding.loginButton.isEnabled && binding.loginButton.performClick()
        }
        // If the activity does not implement Listener, the press does nothing.
        binding.loginButton.setOnClickListener {
            (activity as? Listener)?.onPinEntered(binding.pinInput.text.toString())
        }
        binding.forgotPinButton.setOnClickListener { (activity as? Listener)?.onForgotPinClicked() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the form reports it again.
        CrmbTracker.trackPage(context, requireArguments().getString("pageName") ?: "", requireArguments().getString("subSection"))
    }

    fun clearPin() {
        // Emptying the input runs the watcher, which disables the button but leaves the error
        // showing, because it hides the error only on non-empty text.
        binding.pinInput.text.clear()
    }

    companion object {
        fun newInstance(description: String, name: String, pageName: String, subSection: String, failedToActivateCard: Boolean): LoginFragment {
            val fragment = LoginFragment()
            fragment.arguments = Bundle().apply {
                putString("description", description)
                putString("name", name)
                putString("pageName", pageName)
                putString("subSection", subSection)
                putBoolean("failedToActivateCard", failedToActivateCard)
            }
            return fragment
        }

        fun showWrongPinError(fragment: LoginFragment) {
            // The error stays until the input next becomes non-empty, so it still shows after
            // clearPin.
            fragment.binding.errorText.visibility = View.VISIBLE
        }
    }
}
