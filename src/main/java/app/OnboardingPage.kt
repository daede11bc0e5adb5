/*
 * Attaches itself to its presenter during setup and declares a listener interface with start and
 * stop callbacks.
 */
package app

import android.os.Bundle

class OnboardingPage : BasePage<OnboardingState>() {

    interface Listener {
        fun onStart()

        fun onStop()
    }

    override fun getLayoutResId(): Int {
        return 2131558593
    }

    override fun setUp(savedInstanceState: Bundle?) {
        getPresenter().attach(this)
    }

}
