/*
 * Shows the closing screen of token activation. Tapping generate-token logs an analytics action
 * and then forwards the request to a Listener found for this fragment.
 */
package o

import android.os.Bundle

class ActivationTokenEndFragment : BaseFragment<ActivationTokenEndPresenter>(), ActivationTokenEndView {
    override val screenFlag: Boolean = false
    override val analyticsScreenName: String = "prelogin:activation:token:end"
    override val analyticsSection: String = "activation"

    override fun onInit(savedInstanceState: Bundle?) {
        getPresenter().attachView(this)
    }

    override fun generateToken() {
        AnalyticsTracker.trackAction(context, "prelogin:activation:token:end:cta+generate+token", "activation")
        // The lookup can return null. In that case the tap is only tracked and nothing else
        // happens.
        val listener = ListenerLookup.findListener(this, null, Listener::class.java)
        if (listener != null) {
            listener.onGenerateToken()
        }
    }

    override fun getLayoutId(): Int {
        return 2131558600
    }

    interface Listener {
        fun onGenerateToken()
    }
}
