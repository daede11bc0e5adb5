/*
 * Shows an SMS one-time-code screen whose arguments, filled by the two newInstance factories, set
 * close-button visibility, analytics names, timeout length and the action passed to the view
 * model. When the presenter's provider is set, initView posts StartListening and runs
 * startSmsRetriever. handleEvent then registers an OtpSmsReceiver, whose onSmsReceived callback
 * stops listening and sends the first six-digit match through sendReceivedOtp. A timestamp from
 * the first start is kept across recreation through saved state, and onStart uses it to give the
 * host activity's receiver the time left. Navigation, dialogs and back-stack pops arrive from the
 * presenter as ViewEvents.
 */
package o

import android.os.Bundle
import android.view.View
import kotlin.math.max

class OtpFragment : BaseBindingFragment<ToggleGroupBinding>(), OtpClickHandler, OtpSmsReceiver.Listener {
    interface OnOtpCompleteListener {
        fun onOtpAction()
    }

    /**
     * Set only by the first newInstance; when non-null it is the single element of the list handed
     * to the view model, and it also hides the close button.
     */
    private val otpAction: ActionOtp? by lazy {
        arguments?.getParcelable("actionOtp")
    }
    /**
     * Built once, on first access, so the arguments bundle is already attached when otpAction is
     * read.
     */
    override val presenter: OtpViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel { encodeFullDocumentImageNativeSet(arrayOf<Any?>(otpAction).toMutableList()) }
    }

    override val isDismissed: Boolean = AppConfig.isOtpScreenDismissible()

    private val analyticsPageName: String? by lazy {
        arguments?.getString("analyticsPageName")
    }

    private val analyticsTypologyPage: String? by lazy {
        arguments?.getString("analyticsTypologyPage")
    }

    private val buttonName: String? by lazy {
        arguments?.getString("enterManuallyButtonName")
    }

    override val pageName: String?
        get() = analyticsPageName

    override val typologyPage: String?
        get() = analyticsTypologyPage

    private val isOnboarding: Boolean by lazy { arguments?.getBoolean("isOnboarding") ?: false }
    /**
     * Read once from isOnboarding; onStart adds it to a System.currentTimeMillis value, so it is
     * treated as milliseconds.
     */
    private val timeout: Int by lazy {
        if (isOnboarding) {
            AppConfig.onboardingOtpTimeout()
        } else {
            AppConfig.otpTimeout()
        }
    }
    /**
     * Epoch millis of the first onStart; null until then, and initView restores it from saved
     * state after recreation.
     */
    private var timestamp: Long? = null
    /**
     * Non-null only while this fragment's own SMS receiver is registered; the null check in
     * StartListening relies on it to avoid registering twice.
     */
    private var otpController: OtpSmsReceiver? = null

    override val layoutId: Int
        get() = 2131558549

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.setHandler(this)
        savedInstanceState?.run { timestamp = getLong("timestamp") }
        if (isOnboarding && !AppConfig.isOnboardingCloseEnabled()) {
            viewBinding.closeButton.visibility = View.GONE
        }
        if (AppConfig.useAlternativeOtpTexts()) {
            viewBinding.titleText.setText(2131886270)
            viewBinding.enterManuallyButton.setText(2131886176)
        }
        val isInSecurityProfile = arguments?.getBoolean("isInSecurityProfile") ?: false

        // Checked after the onboarding rule, so the security-profile flag forces the button
        // visible even if it was just hidden. Otherwise pin reset, contact data reset or an OTP
        // action hides it, and with none of these the earlier setting stays.
        if (isInSecurityProfile) {
            viewBinding.closeButton.visibility = View.VISIBLE
        } else if (arguments?.getBoolean("isSecurityPinReset") == true) {
            viewBinding.closeButton.visibility = View.GONE
        } else if (arguments?.getBoolean("isContactDataReset") == true || otpAction != null) {
            viewBinding.closeButton.visibility = View.GONE
        }
        presenter.run {
            // With a null provider nothing starts: no receiver, no retriever call and no timer.
            if (provider != null) {
                events.read(OtpViewModel.Event.StartListening)
                execute(
                    { startSmsRetriever() },
                    StartTimerLambda(this),
                    ErrorHandlerLambda(this))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The countdown is measured from the first time the screen was started.
        if (timestamp == null) timestamp = System.currentTimeMillis()
        (activity as? OtpReceiverHost)?.let {
            it.otpReceiver?.let { controller ->
                val time: Long = timestamp ?: return
                // Example: timestamp 10000, timeout 60000, now 25000 gives 45000 ms left; once the
                // deadline passes, max clamps the value to 0 instead of going negative.
                controller.setCountdown(max(time + timeout - System.currentTimeMillis(), 0L))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters both this fragment's receiver and the host's, then clears the host reference
        // so the host no longer holds the old receiver.
        otpController?.removeOtpReceiver(requireActivity())
        (activity as? OtpReceiverHost)?.otpReceiver?.removeOtpReceiver(requireActivity())
        (activity as? OtpReceiverHost)?.otpReceiver = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeping the first-start time lets a recreated fragment continue the same countdown
        // instead of restarting it.
        outState.putLong("timestamp", timestamp!!)
    }

    override fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Navigate -> {
                activity?.let { Navigator.navigate(it, event.destination, event.extras) }
            }
            is ShowMessageDialog -> {
                (activity as? getDefaultViewModelCreationExtras)?.let { activity ->
                    event.popUpTo?.let { name ->
                        val fragmentManager = activity.supportFragmentManager
                        // flag 1 also pops the named entry
                        fragmentManager.read(fragmentManager.MediaItem(name, -1, 1), false)
                    }
                    // After the optional pop, the dialog is added to the content container with
                    // only the message, the optional button text and the dialog type filled in.
                    showFragment(
                            activity,
                            com.microblink.library.R.id.content,
                            MessageDialogFragment.newInstance(
                                    activity,
                                    getString(event.messageRes),
                                    null,
                                    event.buttonTextRes?.let { getString(it) },
                                    event.dialogType,
                                    null,
                                    null),
                            true,
                            null)
                }
            }
            is ViewEvent.PopBackStack -> {
                (activity as? getDefaultViewModelCreationExtras)?.let { activity ->
                    val fragmentManager = activity.supportFragmentManager
                    // inclusive maps to flag 1, which pops the named entry too; 0 pops down to it
                    // and keeps it.
                    fragmentManager.read(fragmentManager.MediaItem(event.name, -1, if (event.inclusive) 1 else 0), false)
                }
            }
            is OtpViewModel.Event.StartListening -> {
                activity?.let { activity ->
                    if ((activity.applicationContext as MainApplication).isSmsReaderEnabled() && otpController == null) {
                        otpController = OtpSmsReceiver.register(activity, this)
                    }
                }
            }
            is OtpViewModel.Event.StopListening -> {
                activity?.let { otpController?.removeOtpReceiver(it) }
                otpController = null
            }
            is OtpViewModel.Event.CountdownTick -> {
                otpController?.let {
                    // Integer division truncates, so 45900 ms shows as 45. The text updates only
                    // while a receiver is registered.
                    val seconds = event.remainingMillis / 1000
                    viewBinding.countdownText.setText(seconds.toString())
                    it.setCountdown(event.remainingMillis)
                }
            }
            else -> super.handleEvent(event)
        }
    }

    override fun onEnterManuallyClick() {
        val button = buttonName
        if (button != null) {
            AnalyticsTracker.trackButtonClick(context, button, typologyPage)
        }
        // The listener is looked up from this fragment; if none is found, the click only records
        // analytics.
        findListener(this, null, OnOtpCompleteListener::class.java)?.onOtpAction()
    }

    /**
     * Listening stops even when no code is found, so a message without six consecutive digits
     * still ends SMS reading. The regex also matches the first six digits of a longer run, for
     * example 1234567 gives 123456.
     */
    override fun onSmsReceived(message: String) {
        presenter.run {
            events.read(OtpViewModel.Event.StopListening)

            // first six-digit code in the message
            Regex("\\d{6}").find(message, 0)?.value?.substringAfterLast('/')
                ?.let { otp ->
                    execute(
                        { sendReceivedOtp(otp) },
                        FileResultLambda(this))
                }
        }
    }

    override fun onCountdownTick(seconds: Long) {
        // Updates only the text, unlike CountdownTick, which also pushes the remaining time to the
        // receiver.
        viewBinding.countdownText.setText(seconds.toString())
    }

    override fun onSmsHelpClick() {
        // Both events go in one batch, listed so that stopping the SMS listener comes before the
        // help dialog.
        presenter.events.read(ViewEvent.Batch(listOf(
                OtpViewModel.Event.StopListening,
                ShowMessageDialog(2131886275, 2131886120, 2, "AcSmsFragment"))))
    }

    companion object {

        fun newInstance(
                actionOtp: ActionOtp
        ): OtpFragment {
            return OtpFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("actionOtp", actionOtp)
                }
            }
        }

        /**
         * No ActionOtp is stored here, so otpAction stays null and the view model receives a list
         * holding only null.
         */
        fun newInstance(
                isOnboarding: Boolean,
                isSecurityPinReset: Boolean = false,
                isContactDataReset: Boolean = false,
                isInSecurityProfile: Boolean = false,
                analyticsPageName: String? = null,
                analyticsTypologyPage: String? = null,
                enterManuallyButtonName: String? = null
        ): OtpFragment {
            return OtpFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isOnboarding", isOnboarding)
                    putBoolean("isSecurityPinReset", isSecurityPinReset)
                    putBoolean("isContactDataReset", isContactDataReset)
                    putString("analyticsPageName", analyticsPageName)
                    putString("analyticsTypologyPage", analyticsTypologyPage)
                    putString("enterManuallyButtonName", enterManuallyButtonName)
                    putBoolean("isInSecurityProfile", isInSecurityProfile)
                }
            }
        }
    }
}
