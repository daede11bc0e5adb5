/*
 * Shows a skippable confirmation screen whose bound view sends its confirm and dismiss actions
 * back to this fragment. Each action looks up a Callbacks implementer through FragmentLookup and
 * notifies it, and does nothing if none is found.
 */
package app

import android.os.Bundle

class ConfirmationFragment : BaseFragment<ConfirmationBinding>(), ConfirmationView {
    interface Callbacks {
        /**
         * After an confirmation
         */
        fun onConfirmed()

        /**
         * After an cancellation
         */
        fun onDismissed()
    }

    override fun getTitleText(): String? {
        return getString(R.string.receipt_financial_award_error_cancellation_title)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_confirmation
    }

    override val isSkippable: Boolean = true

    override fun setupFields(savedInstanceState: Bundle?) {
        binding().bind(this)
    }

    override fun onDismiss() {
        // The lookup runs again on every action and is never cached, so whichever implementer is
        // current at that moment receives the call.
        val fragment: Callbacks? = FragmentLookup.find(this, null, Callbacks::class.java)
        fragment?.onDismissed()
    }

    override fun onConfirm() {
        val fragment: Callbacks? = FragmentLookup.find(this, null, Callbacks::class.java)
        fragment?.onConfirmed()
    }
}
