/*
 * Fragment for the reset-PIN email code request step. On view creation it attaches itself to its
 * presenter as the view. When the action is clicked, it records an analytics event and then passes
 * the click to whichever Listener ListenerLookup finds for it.
 */
package app

import android.os.Bundle

class ResetPinEmailCodeRequestFragment :
    PresenterFragment<ResetPinEmailCodeRequestPresenter>(), ResetPinEmailCodeRequestView {
    override val screenName: String = "prelogin:reset+pin:email:code+request"

    override val screenSection: String = "activation"

    override val isScreenTracked: Boolean = true

    override fun getLayoutId(): Int = 2131558579

    override fun getFragmentTitle(): String = getString(2131886807)

    override fun onCreateView(
        savedInstanceState: Bundle?,
    ) {
        getPresenter().attach(this)
    }

    override fun onActionClick() {
        AnalyticsTracker.trackAction(
            context,
            "prelogin:reset+pin:email:code+request:cta+insert",
            "activation",
        )

        val listener = ListenerLookup.find(this, null, Listener::class.java)
        // When no listener is found, the click does nothing beyond the tracking call.
        listener?.onInsertCodeClicked()
    }

    companion object

    interface Listener {
        fun onInsertCodeClicked()
    }
}
