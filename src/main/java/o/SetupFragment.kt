/*
 * Shows a dialog with one text field and lets the user submit only once the text reaches
 * `Config.MIN_PWD_LENGTH` characters. `newInstance` stores the page names and the boot flag as
 * fragment arguments. `onViewReady` then sets up the toolbar and the field's listeners and adds a
 * length rule. Each text change re-checks the length through the companion helper to enable or
 * disable the submit button. `deepLink` must be assigned before the view is ready, because it is
 * read only once there.
 */
package o

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Form dialog with a single input field that has to reach a minimum length before it can be submitted
 */
class SetupFragment : BaseDialogFragment<FormBinding>(), ActionToolbar.OnMenuItemClickListener, View.OnClickListener {

    override var pageName: String by FragmentArgument()
    override var typologyPage: String by FragmentArgument()
    private var firstLoginSinceBoot: Boolean by FlagArgument()
    lateinit var onDone: () -> Unit
    /**
     * Read once in onViewReady; when non-null it shows the help view and a hint error on the
     * field, so assigning it after the view exists has no effect.
     */
    var deepLink: String? = null
    lateinit var onSubmit: (String) -> Unit
    /**
     * If the minimum were 8, seven characters keep the button disabled and trigger the length
     * error, while eight enable it.
     */
    private val minLength = Config.MIN_PWD_LENGTH

    override val editText: EditText?
        get() = binding.formField.inputLayout.inputContainer.editText
    override fun getThemeResId() = R.style.ThemeOverlay_Jimba_Form
    override fun getLayoutId() = R.layout.form_fragment

    override fun onViewReady(savedInstanceState: Bundle?) {
        binding.setup(this)
        binding.toolbar.navigationIcon = Icon(context)
        binding.toolbar.inflateMenu(R.menu.file_options)
        binding.toolbar.setOnMenuItemClickListener(this)
        binding.toolbar.setNavigationOnClickListener(this)

        binding.formField.setOnTextChanged { _, _ -> updateSubmitButton(this) }
        // Sends the keyboard's editor action through the submit button's click handling rather
        // than calling submit directly.
        binding.formField.setOnEditorAction { _, _, _ -> binding.submitButton.performClick() }
        // The rule returns an error message when the text is too short and null when the length is
        // acceptable.
        binding.formField.rules += FormField.Rule.Custom(2) { if (it.length < minLength) getString(R.string.error_pwd_length) else null }

        binding.titleView.text = getString(R.string.title_setup)
        binding.submitButton.text = getString(R.string.action_done)

        val link = deepLink
        if (link != null) {
            // Posting defers the event log until after onViewReady returns; the local `link` keeps
            // the captured value non-null.
            Handler().post { Events.log(context, link, null, null) }
            binding.helpView.visibility = View.VISIBLE
            binding.formField.error = getString(R.string.hint_form_deeplink)
        }


        if (firstLoginSinceBoot)
            binding.hintView.visibility = View.VISIBLE
    }

    /**
     * Registered as the navigation click listener, so tapping the navigation icon also submits.
     */
    override fun onClick(v: View?) {
        submit()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_info -> {
                val url = getString(R.string.url_certificate_setup)
                // An empty URL resource returns false, leaving the menu item unhandled.
                if (url.isNotEmpty()) {
                    InfoLauncher.createIntent(context!!, getString(R.string.url_certificate_setup))
                        .let { startActivity(it) }
                    true
                } else
                    false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * Creates `SetupFragment`
         *
         * @return `SetupFragment` instance
         */
        fun newInstance(pageName: String, typologyPage: String, firstLoginSinceBoot: Boolean) = SetupFragment().apply {
            this.pageName = pageName
            this.typologyPage = typologyPage
            this.firstLoginSinceBoot = firstLoginSinceBoot
        }

        /**
         * Enables the submit button once the input reaches the minimum length
         *
         * @param that Reference to class containing the `submitButton` and the form field
         */
        private fun updateSubmitButton(that: SetupFragment) {
            that.binding.submitButton.isEnabled =
                that.binding.formField.inputLayout.inputContainer.editText?.text.toString().length >= that.minLength
        }
    }
}
