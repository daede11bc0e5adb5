/*
 * Shows a page whose tracking names, next-button label and flow flag come from its argument
 * bundle, written by newInstance and read lazily on first use. On a next click it tracks the
 * button name when one was given. It then tells the nearest Listener to go back in the contact
 * data reset flow, or to continue otherwise. Asking whether navigation is hidden fires the
 * listener's skip and always answers true.
 */
package o

import android.os.Bundle

class PageFragment : BasePageFragment<PageState>(), PageActions {

    interface Listener {
        fun onContinue()
        fun onSkip()
        fun onBack()
    }

    private val pageName: String? by lazy { arguments?.getString("pageName") }
    private val typologyPage: String? by lazy { arguments?.getString("typologyPage") }
    private val nextButtonName: String? by lazy { arguments?.getString("nextButtonName") }
    /**
     * False both when the fragment has no arguments and when the key is absent.
     */
    private val isContactDataResetFlow: Boolean by lazy { arguments?.getBoolean("isContactDataResetFlow") ?: false }

    /**
     * Read once, when the fragment object is constructed, not on each call.
     */
    private val highlightEnabled = HighlightConfig.isEnabled()

    override fun trackedPageName(): String? {
        return pageName
    }

    override fun trackedTypologyPage(): String? {
        return typologyPage
    }

    override fun isHighlightEnabled(): Boolean {
        return highlightEnabled
    }

    override fun onSetup(savedInstanceState: Bundle?) {
        component().inject(this)
    }

    override fun onNextClick() {
        // Tracking is skipped when no button name was passed to newInstance.
        nextButtonName?.let {
            PlayStoreUpdateChecker.instance.track(context, it, typologyPage)
        }
        if (isContactDataResetFlow) {
            FragmentListeners.find(this, null, Listener::class.java)?.onBack()
        } else {
            FragmentListeners.find(this, null, Listener::class.java)?.onContinue()
        }
    }

    override fun isNavigationHidden(): Boolean {
        // Each call to this query also triggers a skip, so calling it more than once skips more
        // than once.
        FragmentListeners.find(this, null, Listener::class.java)?.onSkip()
        return true
    }

    companion object {
        fun newInstance(
            isContactDataResetFlow: Boolean = false,
            pageName: String? = null,
            typologyPage: String? = null,
            nextButtonName: String? = null
        ): BasePageFragment<*> {
            val fragment = PageFragment()
            val arguments = Bundle()
            arguments.putBoolean("isContactDataResetFlow", isContactDataResetFlow)
            arguments.putString("pageName", pageName)
            arguments.putString("typologyPage", typologyPage)
            arguments.putString("nextButtonName", nextButtonName)
            fragment.arguments = arguments
            return fragment
        }
    }

    override val layoutId = 2131558598
}
