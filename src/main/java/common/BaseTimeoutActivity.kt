/*
 * Builds a TimeoutReceiver for the activity in onCreate and restarts the shared InactivityTimer on
 * every user interaction. Screen tracking is fixed here: refreshContents reports screenName() with
 * screenArguments(), and skips tracking when the name is null.
 */
package common

import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ui.lock.TimeoutReceiver

abstract class BaseTimeoutActivity<LAYOUT_BINDING : ViewDataBinding> : BaseBindingActivity<LAYOUT_BINDING>() {
    private lateinit var timeoutReceiver: TimeoutReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra defaults to false, so the receiver gets true unless the launching intent marks
        // the screen as public.
        timeoutReceiver =
            TimeoutReceiver(this, !intent.getBooleanExtra("IS_PUBLIC_SCREEN", false))
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any user interaction restarts the inactivity timeout
        InactivityTimer.getInstance(timeoutReceiver.activity as Context).reset()
    }

    /**
     * Final, so subclasses change what is tracked only through screenName() and screenArguments().
     */
    final override fun refreshContents() {
        screenName()?.let { analytics().trackScreen(it, screenArguments()) }
    }
}
