/*
 * Builds a settings screen from a list of integer item codes supplied by the app component,
 * turning each code into a link row or a switch row inside the binding's item container and
 * keeping the result in pages. Link rows and the two push-option switches forward to a host
 * Callback found through ListenerLookup. The push-registration switch goes through a
 * notification-permission check, confirmation dialogs and a network call whose failure flips the
 * switch back. The companion helpers are how the listener and click-action objects reach the
 * fragment's private logic. setupViews must run before onResume and findSwitchItem, because both
 * read the lateinit pages list.
 */
package app

import o.MainApplication
import android.content.Context
import android.os.Bundle
import android.widget.CompoundButton

open class TokenSettingsFragment : BaseBindingFragment<SettingsContentBinding>() {
    private val enabled = true
    /**
     * Filled by setupViews in the order of the component's codes, with dropped codes missing; read
     * by onResume and findSwitchItem.
     */
    private lateinit var pages: List<SettingsItem>

    // Set while the system notification settings are open, so the push toggle can be synced on return.
    private var awaitingReturn: Boolean = false
    /**
     * Written in onPushOptionChanged: true when the latest change came from the code-4 switch,
     * false for the code-3 switch.
     */
    var checkedState: Boolean = false
    private val settingsPath = "online:token:settings:home"
    private val settingsRoute = "settings"
    /**
     * Reattached after every programmatic reset of the registration switch, so the reset itself
     * does not re-enter onPushToggled.
     */
    private val toggleListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { switch, checked -> onPushToggled(switch, checked) }
    /**
     * Attached to the code-3 switch in setupViews.
     */
    val offListener: CompoundButton.OnCheckedChangeListener = PrimaryPushCheckedListener(this)
    /**
     * Attached to the code-4 switch in setupViews.
     */
    val onListener: CompoundButton.OnCheckedChangeListener = SecondaryPushCheckedListener(this)

    override fun setupViews(bundle: Bundle) {
        // Both lookups are null-tolerant, so a detached fragment or missing profile passes null as
        // the format argument.
        val app = context?.let { it.applicationContext as MainApplication }
        requireBinding().messageText.text = String.format(getString(R.string.login_message_toledo), app?.userProfile()?.displayName())

        val context = context!!
        // Each code maps to one row; codes outside 1..7, and switch codes whose feature check
        // fails, yield null and are removed by filterNotNull. Example: codes [1, 3, 9] with push
        // config disabled leave a single cashback link row.
        val items = MainApplication.get(context)
            .component()
            .settingsItems()
            .map { item ->
                when (item) {
                    1 -> LinkSettingsItem(getString(R.string.settings_cashback_title), getString(R.string.settings_cashback_summary), null, CashbackClickAction(this), 1, context = context, container = requireBinding().itemContainer)
                    2 -> LinkSettingsItem(getString(R.string.settings_statements_title), null, null, StatementsClickAction(this), 2, context = context, container = requireBinding().itemContainer)
                    3 -> {
                        // Codes 3 and 4 appear only when the push configuration is enabled; their
                        // initial checked state comes from the stored primary and secondary flags.
                        if (MainApplication.get(context).pushConfig().isEnabled()) {
                            SwitchSettingsItem(getString(2131887485), pushStateLabel(false), MainApplication.get(context).isPrimaryPushEnabled(), null, offListener, 3, context, requireBinding().itemContainer)
                        } else {
                            null
                        }
                    }
                    4 -> {
                        if (MainApplication.get(context).pushConfig().isEnabled()) {
                            SwitchSettingsItem(getString(2131887486), pushStateLabel(
                                        true
                                    ), MainApplication.get(context)
                                        .isSecondaryPushEnabled(), null, onListener, 4, context, requireBinding().itemContainer)
                        } else {
                            null
                        }
                    }
                    5 -> {
                        if (PushAvailability.isSupported()) {
                            // The lambda given here is the refresh hook that onResume runs,
                            // letting this switch catch up with the system notification setting.
                            SwitchSettingsItem(getString(R.string.settings_scan_title), getString(R.string.settings_scan_summary), MainApplication.get(context).isPushRegistered(), { pushItem -> syncPushToggle(this, (pushItem as SwitchSettingsItem).switchButton()) },
                                    CompoundButton.OnCheckedChangeListener { switch, checked -> onPushToggled(switch, checked) }, 5, context, requireBinding().itemContainer)
                        } else {
                            null
                        }
                    }
                    6 -> LinkSettingsItem(getString(R.string.settings_imprint_title), getString(R.string.settings_imprint_summary), null, ImprintClickAction(this), 6, context = context, container = requireBinding().itemContainer)
                    7 -> LinkSettingsItem(getString(R.string.settings_terms_title), null, null, TermsClickAction(this), 2, context = context, container = requireBinding().itemContainer)
                    else -> null
                }
            }
            .filterNotNull()
        pages = items
    }

    override fun onResume() {
        super.onResume()
        // Rechecks rows whenever the screen returns to the foreground, for example after the
        // notification settings opened by openNotificationSettings are closed.
        pages.forEach { it.refreshAction?.invoke(it) }
    }

    /**
     * Chooses one of two string resources by the stored flag of the primary or secondary option;
     * both options share the same pair.
     */
    private fun pushStateLabel(secondary: Boolean): String {
        val settings = MainApplication.get(context!!)
        val id = if (secondary) {
            if (settings.isSecondaryPushEnabled()) 2131887450 else 2131887449
        } else {
            if (settings.isPrimaryPushEnabled()) 2131887450 else 2131887449
        }
        return getString(id)
    }

    // Enabling an option is delegated to the host; disabling it is stored directly and shown in the summary.
    private fun onPushOptionChanged(checked: Boolean, secondary: Boolean) {
        val settings = MainApplication.get(context!!)

        this.checkedState = secondary
        // The host receives 2 for the secondary option and 1 for the primary; nothing is stored
        // here for this case.
        if (checked) {
            ListenerLookup.find(this, null, Callback::class.java)?.onPushOptionEnabled(if (secondary) 2 else 1)
        } else {
            // Turning off writes the flag and updates the matching row's summary in place, code 4
            // for secondary and 3 for primary; if that row was filtered out, the null checks skip
            // the summary update.
            if (secondary) {
                settings.setSecondaryPushEnabled(false)
                val translationY = findSwitchItem(4)
                translationY?.summaryView()?.text = getString(2131887449)
            } else {
                settings.setPrimaryPushEnabled(false)
                val translationY = findSwitchItem(3)
                translationY?.summaryView()?.text = getString(2131887449)
            }
        }
    }

    private fun onPushToggled(button: CompoundButton, checked: Boolean) {
        if (checked) {
            // Turning on registers at once only if system notifications are allowed; otherwise the
            // switch is reverted and a dialog offers to open notification settings.
            if (PushNotificationHelper.areNotificationsEnabled(context!!)) {
                updatePushRegistration(true, button)
            } else {
                // Detaching first keeps the reset to false from calling onPushToggled with checked
                // false, which would open the unregister dialog.
                button.setOnCheckedChangeListener(null)
                button.isChecked = false
                button.setOnCheckedChangeListener(toggleListener)

                val builder = AppAlertDialog.Builder(context!!)
                builder.params.title = builder.params.context.getText(R.string.settings_allow_notifications_dialog_headline)
                builder.params.message = builder.params.context.getText(R.string.settings_allow_notifications_dialog_text)
                builder.params.positiveButtonText = builder.params.context.getText(R.string.settings_allow_notifications_dialog_affirm)
                builder.params.positiveButtonListener = OpenNotificationSettingsListener(this)
                builder.params.negativeButtonText = builder.params.context.getText(R.string.settings_allow_notifications_dialog_dismiss)
                builder.params.negativeButtonListener = null
                builder.create().show()
            }
        } else {
            // Turning off takes effect only after confirmation: the positive button unregisters,
            // the negative one puts the switch back on.
            val builder = AppAlertDialog.Builder(context!!)
            builder.params.title = builder.params.context.getText(R.string.settings_pushsources_dialog_headline)
            builder.params.message = builder.params.context.getText(R.string.settings_pushsources_dialog_text)
            builder.params.positiveButtonText = builder.params.context.getText(R.string.settings_pushsources_dialog_affirm)
            builder.params.positiveButtonListener = UnregisterPushListener(this, button)
            builder.params.negativeButtonText = builder.params.context.getText(R.string.settings_pushsources_dialog_dismiss)
            builder.params.negativeButtonListener = KeepPushEnabledListener(button, this)
            builder.create().show()
        }
    }

    /**
     * Sends a register or unregister action with the device push token and a fixed service type;
     * the stored registration flag changes only in the success callback.
     */
    private fun updatePushRegistration(register: Boolean, button: CompoundButton) {
        val context = context!!
        val pushToken = PushNotificationHelper.getPushToken(context)
        val action = if (register) "action/pushRegister" else "action/pushUnregister"
        val payload = listOf(
            RequestParam("common/pushHandle", pushToken),
            RequestParam("common/serviceType", "service/token")
        )

        val repository = MainApplication.get(this.context!!)
        val useCase = ApiCall.create(ActionRequest.create(repository, action, payload)) { repository.setPushRegistered(register) }
        // On failure the switch returns to its previous state, !register, with the listener
        // detached so no dialog or second request follows.
        useCase.onError = { _: Exception ->
            button.setOnCheckedChangeListener(null)
            button.isChecked = !register
            button.setOnCheckedChangeListener(toggleListener)
        }
        useCase.execute(childFragmentManager)

        // The tracking event is sent as soon as the request starts, whatever its outcome.
        Analytics.trackAction(
            this.context,
            if (register) "online:token:settings:summary+push:pop+up:cta+activate" else "online:token:settings:summary+push:pop+up:cta+deactivate",
            "settings"
        )
    }

    /**
     * Returns null when no item has that code or the matching item is not a switch row.
     */
    fun findSwitchItem(type: Int): SwitchSettingsItem? {
        return pages.find { it.type == type } as? SwitchSettingsItem
    }

    override fun isEnabled() = enabled

    override fun getSettingsPath() = settingsPath

    override fun getSettingsRoute() = settingsRoute

    override fun getLayoutId() = R.layout.content_settings_toledo

    /**
     * Located through ListenerLookup; every lookup in this class tolerates its absence, so clicks
     * are dropped when no host implements it.
     */
    interface Callback {
        fun onImprintClicked()
        fun onPushOptionEnabled(type: Int)
        fun onStatementsClicked()
        fun onTermsClicked()
        fun onCashbackClicked()
    }

    companion object {
        /**
         * Instances come from the app component rather than a constructor call.
         */
        fun create(context: Context): TokenSettingsFragment =
            (context.applicationContext as MainApplication).component().tokenSettingsFragment()

        @JvmStatic
        fun openCashback(fragment: TokenSettingsFragment) {
            ListenerLookup.find(fragment, null, Callback::class.java)?.onCashbackClicked()
        }
        @JvmStatic
        fun openStatements(fragment: TokenSettingsFragment) {
            ListenerLookup.find(fragment, null, Callback::class.java)?.onStatementsClicked()
        }
        @JvmStatic
        fun openTerms(fragment: TokenSettingsFragment) {
            ListenerLookup.find(fragment, null, Callback::class.java)?.onTermsClicked()
        }
        @JvmStatic
        fun openImprint(fragment: TokenSettingsFragment) {
            ListenerLookup.find(fragment, null, Callback::class.java)?.onImprintClicked()
        }
        /**
         * Reached from the positive button of the unregister dialog.
         */
        @JvmStatic
        fun unregisterPush(fragment: TokenSettingsFragment, view: CompoundButton) {
            fragment.updatePushRegistration(false, view)
        }
        @JvmStatic
        fun onSecondaryPushChecked(fragment: TokenSettingsFragment, checked: Boolean) { fragment.onPushOptionChanged(checked, true) }
        @JvmStatic
        fun onPrimaryPushChecked(fragment: TokenSettingsFragment, checked: Boolean) { fragment.onPushOptionChanged(checked, false) }
        /**
         * Reached from the unregister dialog's negative button; restores the on state the user
         * tried to turn off.
         */
        @JvmStatic
        fun keepPushEnabled(view: CompoundButton, fragment: TokenSettingsFragment) {
            view.setOnCheckedChangeListener(null)
            view.isChecked = true
            view.setOnCheckedChangeListener(fragment.toggleListener)
        }
        @JvmStatic
        fun openNotificationSettings(fragment: TokenSettingsFragment) {
            // awaitingReturn is set here so that syncPushToggle on the next resume knows the user
            // came back from notification settings.
            val context = fragment.context!!
            fragment.startActivity(SettingsIntents.notificationSettings(context))
            fragment.awaitingReturn = true
        }
        @JvmStatic
        fun syncPushToggle(fragment: TokenSettingsFragment, view: CompoundButton) {
            // Example: notifications were off, the user opened settings, allowed them and
            // returned; awaitingReturn is true, notifications are enabled and the switch is off,
            // so it is turned on silently and a register request goes out. If notifications are
            // off while the switch shows on, the switch is only unchecked.
            if (fragment.awaitingReturn && PushNotificationHelper.areNotificationsEnabled(fragment.requireContext()) && !view.isChecked) {
                view.setOnCheckedChangeListener(null)
                view.isChecked = true
                view.setOnCheckedChangeListener(fragment.toggleListener)
                fragment.updatePushRegistration(true, view)
            } else {
                if (view.isChecked && !PushNotificationHelper.areNotificationsEnabled(fragment.requireContext())) {
                    view.isChecked = false
                }
            }
            // Cleared on every call, so only the first resume after opening settings can trigger
            // automatic registration.
            fragment.awaitingReturn = false
        }
    }
}
