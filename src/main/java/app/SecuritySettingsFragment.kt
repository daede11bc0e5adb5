/*
 * Builds a security settings screen from a list of item codes in the app config, and sends each
 * tap to a SettingsListener found through ListenerLookup. When the anonymous regime is on, taps
 * are also logged to AnalyticsTracker. newInstance stores mode, phone, email and the regime flag
 * before the fragment is shown. initContent then turns the config codes into pressables once, and
 * update later rewrites the shown subtitles, which it finds by item type. update reads the
 * lateinit list, so it has to run after initContent.
 */
package app

import android.os.Bundle

open class SecuritySettingsFragment : BaseBindingFragment<SecuritySettingsBinding>() {
    final override val isEnabled = true
    /**
     * Lazy, so the regime flag is read on first access, after newInstance has set it, rather than
     * while the object is being constructed.
     */
    final override val preloginTag: String? by lazy { if (isAnonymousRegime) "prelogin:security+settings" else null }
    final override val settingsTag = "settings"
    final override fun getLayoutId() = R.layout.settings

    /**
     * Filled only by initContent; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var pressables: List<SettingsItem>

    /**
     * Each value is kept through an ArgumentDelegate rather than in a plain field.
     */
    private val phoneDelegate = ArgumentDelegate<String>()
    private val emailDelegate = ArgumentDelegate<String>()
    private val anonymousDelegate = ArgumentDelegate<Boolean>()
    private var userPhoneNumber by phoneDelegate
    private var userEmailAddress by emailDelegate
    private var isAnonymousRegime by anonymousDelegate

    // Block status: 0 = none, 100 = not blocked, 101 = blocked
    var mode = 0

    final override fun initContent(savedInstanceState: Bundle?) {
        // Each config entry is turned into an Int and mapped to an item. Unknown codes and a
        // hidden code 3 give null and are dropped by filterNotNull, so the screen follows config
        // order and may lack some types.
        pressables = AppConfig.getInstance(requireContext()).settings().securityItems().map {
            when (it.toInt()) {
                1 -> TextSettingsItem(
                    title = getString(R.string.settings_reset_password),
                    subtitle = getString(R.string.settings_change_password),
                    icon = null,
                    onClick = { resetPassword() },
                    type = 1,
                    data = context,
                    container = requireBinding().container)
                2 -> TextSettingsItem(
                    title = getString(R.string.settings_user_id),
                    subtitle = getString(R.string.settings_user_id_hint),
                    icon = null,
                    onClick = { changeUserId() },
                    type = 2,
                    data = context,
                    container = requireBinding().container)
                3 -> {
                    // The block item is left out only when mode is 0 outside the anonymous regime.
                    // In the anonymous regime with mode 0, it shows with no subtitle.
                    if (mode == 0 && !isAnonymousRegime) null
                    else TextSettingsItem(
                        title = getString(R.string.settings_block_status),
                        subtitle = when {
                            // The subtitle names the action a tap would take. For example, 101
                            // shows the unblock text and 100 shows the block text, matching the
                            // branches in toggleBlock.
                            mode == 0 -> null
                            mode == 101 -> getString(R.string.settings_tap_to_unblock)
                            else -> getString(R.string.settings_tap_to_block)
                        },
                        icon = null,
                        onClick = { toggleBlock() },
                        type = 3,
                        data = context,
                        container = requireBinding().container)
                }
                // The phone and email subtitles come from the stored arguments, which newInstance
                // sets to an empty string when it is given null.
                4 -> TextSettingsItem(
                    title = getString(R.string.settings_phone_number),
                    subtitle = userPhoneNumber,
                    icon = null,
                    onClick = { changePhone() },
                    type = 4,
                    data = context,
                    container = requireBinding().container)
                5 -> TextSettingsItem(
                    title = getString(R.string.settings_email),
                    subtitle = userEmailAddress,
                    icon = null,
                    onClick = { changeEmail() },
                    type = 5,
                    data = context,
                    container = requireBinding().container)
                6 -> TextSettingsItem(
                    title = getString(R.string.settings_reset_pin),
                    subtitle = getString(R.string.settings_change_pin),
                    icon = null,
                    onClick = { resetPin() },
                    type = 6,
                    data = context,
                    container = requireBinding().container)
                else -> null
            }
        }.filterNotNull()
    }


    override fun onResume() {
        super.onResume()
        // Tells the listener about each resume; if no listener is found, nothing happens.
        ListenerLookup.findListener(this, null, SettingsListener::class.java)?.onResumed()
    }

    /**
     * Stores the new mode, phone and email and rewrites the matching subtitles in place. Unlike
     * initContent, mode 0 here gets the block text. If the type 3 item was left out when the list
     * was built, it is not added back: firstOrNull finds nothing and that text update is skipped.
     */
    fun update(mode: Int, phone: String, email: String) {
        this.mode = mode
        pressables.firstOrNull { it.type == 3 }?.textView()?.text = if (mode == 101) getString(R.string.settings_tap_to_unblock)
        else getString(R.string.settings_tap_to_block)
        userPhoneNumber = phone
        pressables.firstOrNull { it.type == 4 }?.textView()?.text = phone
        userEmailAddress = email
        pressables.firstOrNull { it.type == 5 }?.textView()?.text = email
    }

    /**
     * Receives every action on this screen; each handler below calls exactly one of these methods.
     */
    interface SettingsListener {
        fun onStatus()
        fun onBlock()
        fun onUnblock()
        fun onChangeUserId()
        fun onResetPassword()
        fun onResetPin()
        fun onChangePhone()
        fun onChangeEmail()
        fun onResumed()
    }

    fun resetPassword() {
        if (isAnonymousRegime) AnalyticsTracker.trackAction(context, "prelogin:security+settings:cta+reset+password", "settings")
        ListenerLookup.findListener(this, null, SettingsListener::class.java)?.onResetPassword()
    }

    fun toggleBlock() {
        // Unlike the other handlers, this one logs in both regimes and picks the event name by
        // regime.
        AnalyticsTracker.trackAction(context, if (isAnonymousRegime) "prelogin:security+settings:cta+block+unblock" else "online:token:settings:home:cta+user+id+status", "settings")
        val listener = ListenerLookup.findListener(this, null, SettingsListener::class.java)
        // For example, mode 101 calls onUnblock and mode 100 calls onBlock; any other value,
        // including 0, calls onStatus.
        when (mode) {
            101 -> listener?.onUnblock()
            100 -> listener?.onBlock()
            else -> listener?.onStatus()
        }
    }

    fun resetPin() {
        if (isAnonymousRegime) AnalyticsTracker.trackAction(context, "prelogin:security+settings:cta+reset+pin", "settings")
        ListenerLookup.findListener(this, null, SettingsListener::class.java)?.onResetPin()
    }

    fun changeUserId() {
        if (isAnonymousRegime) AnalyticsTracker.trackAction(context, "prelogin:security+settings:cta+change+user+id", "settings")
        ListenerLookup.findListener(this, null, SettingsListener::class.java)?.onChangeUserId()
    }

    fun changePhone() {
        if (isAnonymousRegime) AnalyticsTracker.trackAction(context, "prelogin:security+settings:cta+change+phone", "settings")
        ListenerLookup.findListener(this, null, SettingsListener::class.java)?.onChangePhone()
    }

    fun changeEmail() {
        if (isAnonymousRegime) AnalyticsTracker.trackAction(context, "prelogin:security+settings:cta+change+email", "settings")
        ListenerLookup.findListener(this, null, SettingsListener::class.java)?.onChangeEmail()
    }

    companion object {
        /**
         * Sets the argument-backed values on the new fragment, so they are in place before
         * initContent reads them.
         */
        fun newInstance(mode: Int, phone: String?, email: String?, anonymousRegime: Boolean) = SecuritySettingsFragment().apply {
            this.mode = mode
            this.userPhoneNumber = phone ?: ""
            this.userEmailAddress = email ?: ""
            this.isAnonymousRegime = anonymousRegime
        }
    }
}
