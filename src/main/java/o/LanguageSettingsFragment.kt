/*
 * Shows one checkable button per language option from the view model's config and preselects the
 * current language. On confirm, it saves the code of the checked option. Then, depending on the
 * login and token flags, it notifies contents and posts an effect. applyEffect turns the
 * ChangeLanguage and Restart effects into calls on the enclosing Listener. The view model is
 * resolved lazily with the parameters from languageSnapshot, so the arguments must be set before
 * the state is first read, as newInstance does.
 */
package o

import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.LinkedList

open class LanguageSettingsFragment : BaseFragment<FragmentLanguageBinding>(), ActionHandler {

    interface Listener {
        fun onOpenSettings()
        fun onRestartApp()
    }

    /**
     * This is resolved only on first access, together with languageSnapshot, so later reads reuse
     * the same instance.
     */
    private val languageState: LanguageState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelResolver.resolve(this, null, LanguageState::class, ::languageSnapshot)
    }

    /**
     * A missing Bundle or key gives false, because null does not equal true; the same holds for
     * the two flags below.
     */
    private val preloginArg by lazy {
        arguments?.getBoolean(ARG_PRELOGIN) == true
    }

    private val changeLanguageArg by lazy {
        arguments?.getBoolean(ARG_CHANGE_LANGUAGE) == true
    }

    final override val bankingArg by lazy {
        arguments?.getBoolean(ARG_BANKING) == true
    }

    final override val enabled: Boolean = true

    /**
     * The back button shows only when the screen was opened to change the language.
     */
    final override val backButtonVisible by lazy {
        changeLanguageArg
    }

    /**
     * Logged in and not prelogin gives an online key, which is split by hasToken; any other case,
     * such as isLoggedIn false, gives the prelogin key.
     */
    final override val scottyKey by lazy {
        with(languageState) {
            if (isLoggedIn && !isPrelogin) {
                if (hasToken) "online:settings:language" else "online:token:settings:language"
            } else {
                "prelogin:settings:language"
            }
        }
    }

    private val options by lazy {
        languageState.config.getOptions()
    }

    private val optionButtons = LinkedList<WeakReference<LanguageOptionButton>>()

    /**
     * Keys keep the insertion order of options. Values hold buttons weakly, so get() can return
     * null, and the ?. chains below allow for that.
     */
    private val optionButtonMap = LinkedHashMap<LanguageOption, WeakReference<LanguageOptionButton>>()

    final override fun getState(): BaseViewModel {
        return languageState
    }

    final override fun headerText(): String {
        return getString(2131886773)
    }

    final override fun setupViews(savedInstanceState: Bundle?) {
        requireBinding().setHandler(this)

        optionButtons.clear()
        // Each button is added to the container before its layoutParams are read, so only the
        // width of the params present after addView is changed.
        options.forEach { option ->
            with(LanguageOptionButton(this.context)) {
                text = getString(option.titleRes)
                requireBinding().optionsContainer.addView(this)
                layoutParams = layoutParams.apply {
                    width = -1
                }
                optionButtonMap[option] = WeakReference(this)
            }
        }

        // The match is by code. With options en and de and current language de, the de button is
        // checked.
        val selection = optionButtonMap.keys.firstOrNull {
            it.code == languageState.config.currentLanguage()
        }

        // If options is empty, the fallback indexing at options[0] throws.
        if (selection != null) {
            optionButtonMap[selection]?.get()?.isChecked = true
        } else {
            // No option matches the current language, so the first one is preselected.
            optionButtonMap[options[0]]?.get()?.isChecked = true
        }
    }

    final override fun applyEffect(action: UiEffect) {
        // The listener is looked up for every effect. If none is found, both language effects do
        // nothing.
        val listener = Helpers.FragmentHelper.findListener(
            this,
            null,
            LanguageSettingsFragment.Listener::class.java)
        when (action) {
            LanguageState.Companion.ChangeLanguage -> {
                listener?.onOpenSettings()
            }
            LanguageState.Companion.Restart -> {
                listener?.onRestartApp()
            }
            else -> super.applyEffect(action)
        }
    }

    /**
     * Only the first checked button counts, and its option is found by a reverse lookup in the
     * map. If no button is checked, or its reference has been cleared, nothing is saved or posted.
     */
    final override fun onConfirm() {
        optionButtonMap.values
            .firstOrNull {
                it.get()?.isChecked == true
            }
            ?.let {
                Helpers.MapHelper.keyOf(optionButtonMap, it)
            }
            ?.also { languageOption ->
                with(languageState) {
                    // The code is stored before branching, so every path keeps it. With a token,
                    // the online change posts ChangeLanguage. Without a token, the token change
                    // posts Finish. In prelogin or logged-out cases, Restart is posted.
                    config.setLanguage(languageOption.code)
                    if (isLoggedIn && !isPrelogin) {
                        if (hasToken) {
                            contents.onOnlineLanguageChanged()
                            effects.post(LanguageState.Companion.ChangeLanguage)
                        } else {
                            contents.onTokenLanguageChanged()
                            effects.post(UiEffect.Finish)
                        }
                    } else {
                        contents.onPreloginLanguageChanged()
                        effects.post(LanguageState.Companion.Restart)
                    }
                }
            }
    }

    final override fun getLayoutId(): Int {
        return 2131558586
    }

    // Parameters handed to the view model: change-language, banking and prelogin flags.
    private fun languageSnapshot(): ViewModelParams {
        return ViewModelParams(
            arrayOf<Any?>(changeLanguageArg, bankingArg, preloginArg).toMutableList(),
        )
    }

    companion object {

        private const val ARG_CHANGE_LANGUAGE = "isChangeLanguage"

        private const val ARG_PRELOGIN = "isFromPrelogin"

        private const val ARG_BANKING = "isBanking"

        /**
         * The instance comes from the application's component and gets its Bundle afterwards. The
         * context's application context must be a MainApplication, or the cast fails.
         */
        fun newInstance(
            context: Context,
            isChangeLanguage: Boolean,
            isFromPrelogin: Boolean,
            isBanking: Boolean,
        ): LanguageSettingsFragment =
            (context.applicationContext as MainApplication).appComponent().languageSettingsFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    putBoolean(ARG_CHANGE_LANGUAGE, isChangeLanguage)
                    putBoolean(ARG_PRELOGIN, isFromPrelogin)
                    putBoolean(ARG_BANKING, isBanking)
                }
            }
    }

}
