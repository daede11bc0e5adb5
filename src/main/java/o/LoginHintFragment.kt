/*
 * Shows one hint screen whose image and header come from two typed arrays at hintIndex, while
 * title, subtitle, button, link and token texts switch between two sets by the isLogin flag.
 * newInstance packs the arguments into a Bundle, and setupViews reads them, fills the views and
 * sets the flags that the lazy texts and isNavigationHidden depend on. Confirming forwards to a
 * LoginHintListener if one is found.
 */
package o

import android.os.Bundle

class LoginHintFragment : BindingFragment<LoginHintBinding>(), BindingCallback {

    override val isSkippable: Boolean get() = true

    private var isLoginArg: Boolean = false

    private var loggedIn: Boolean = false

    override val isLoggedIn: Boolean get() = loggedIn

    /**
     * Computed once on first read, so it reflects isLoginArg only when read after setupViews has
     * set it; an earlier read keeps the prelogin string.
     */
    override val tokenText: String by lazy { if (isLoginArg) "online:token:login:confirm+flag" else "prelogin:activation:token:security+flag" }

    override val stage: String get() = "activation"

    override val infoText: String by lazy { if (isLoginArg) "online:token:login:info+security+flag" else "prelogin:activation:token:info+security+flag" }

    override fun mediaDescription(): String = getString(2131886799)

    override fun setupViews(bundle: Bundle?) {
        binding().attachInlineLabel(this)
        // A missing Bundle or key gives false, so the prelogin texts are used.
        isLoginArg = arguments?.getBoolean("isLogin") ?: false
        val hintIndex = arguments?.getInt("hintIndex") ?: 0
        // isLoggedIn reports this copy of the login flag.
        loggedIn = isLoginArg
        val imageResources = resources.obtainTypedArray(2130903048)
        val textResources = resources.obtainTypedArray(2130903042)
        // getResourceId falls back to -1 here and 0 for the header when the entry at hintIndex is
        // not a resource.
        binding().imageView.setImageResource(imageResources.getResourceId(hintIndex, -1))
        binding().headerText.setText(textResources.getResourceId(hintIndex, 0))
        // Both arrays are recycled only after every read, since a recycled TypedArray must not be
        // used again.
        imageResources.recycle()
        textResources.recycle()
        binding().titleText.setText(getString(if (isLoginArg) 2131886905 else 2131886249))
        binding().subtitleText.setText(getString(if (isLoginArg) 2131886904 else 2131886246))
        binding().actionButton.setText(getString(if (isLoginArg) 2131886898 else 2131886207))
        binding().linkText.setText(getString(if (isLoginArg) 2131886880 else 2131886123))
        val descriptionExtra = arguments?.getString("descriptionExtra")
        if (descriptionExtra != null) {
            with(binding().extraText) {
                // 0 is View.VISIBLE; the else branch uses 8, View.GONE, so the row takes no space.
                visibility = 0
                setText(descriptionExtra)
            }
        } else binding().extraText.setVisibility(8)
    }

    override fun onConfirmClicked() {
        // The safe call makes the click a no-op when no listener is found.
        FragmentUtils.findListener(this, null, LoginHintListener::class.java)?.onHintConfirmed()
    }

    override fun layoutId(): Int = 2131558591

    override fun isNavigationHidden(): Boolean {
        // Only in login mode is the application's login callback cleared, and this happens before
        // the base result is returned.
        if (isLoginArg) {
            activity?.let { it.applicationContext as MainApplication }?.setLoginCallback(null)
        }
        return super.isNavigationHidden()
    }

    interface LoginHintListener {
        fun onHintConfirmed()
    }

    companion object {
        fun newInstance(hintIndex: Int, isLogin: Boolean): LoginHintFragment {
            val fragment = LoginHintFragment()
            fragment.arguments = Bundle().apply {
                putInt("hintIndex", hintIndex)
                putBoolean("isLogin", isLogin)
                // A null extra means instances built here always hide extraText.
                putString("descriptionExtra", null)
            }
            return fragment
        }
    }
}
