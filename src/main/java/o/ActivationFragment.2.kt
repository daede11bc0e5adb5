/*
 * Builds an activation screen that turns each option code from the view model into a radio button
 * plus a separate description row whose action button checks that radio. The view model is created
 * once and caches both the option list and the selected index, so views built again show the same
 * options and selection. Checking a radio writes its index to the view model, and the continue
 * action reads the option at that index and dispatches to an ActivationCallbacks found by
 * CallbackLookup. Titles, skip text and analytics keys switch on isAppStartFlow().
 */
package o

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import hr.telleza.android.jimba.mUCI.si.R
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

/**
 * Activation screen that lists the available activation options as radio buttons,
 * each paired with a clickable description row.
 */
open class ActivationFragment : BaseBindingFragment<OptionsRowBindingBase>(), ButtonClickHandler {

    /**
     * Created once under a synchronized lazy with an ActivationConfig parameter; setupViews and
     * every click handler read state.value, so they all share this one view model.
     */
    protected val state: Lazy<ActivationViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelInjection.getViewModel(this, null, ActivationViewModel::class) {
            InjectionParameters(arrayOf<Any?>(
                ComponentInjection.get(this, null, ActivationConfig::class, null)
            ).toMutableList())
        }
    }

    final override fun viewModel(): BaseViewModel = state.value

    final override fun layoutId(): Int = R.layout.fragment_activation_layout

    /**
     * Evaluated on first access, so the isAppStartFlow() result at that moment fixes the key for
     * the fragment's lifetime; pageName and titleText behave the same way.
     */
    final override val loginPage: String by lazy {
        if (isAppStartFlow()) "prelogin:activation:app:start" else "prelogin:activation:token:select"
    }

    final override val screenName = "activation"

    final override val pageName by lazy {
        if (isAppStartFlow()) {
            "prelogin:activation:app:start:inf+browser+page"
        } else {
            "prelogin:activation:token:select:inf+browser+page"
        }
    }

    final override val isSkippable = true

    private val titleText: String by lazy {
        getString(if (isAppStartFlow()) R.string.count_activation_title else R.string.count_activation_word)
    }

    final override fun skipText(): String = getString(if (isAppStartFlow()) R.string.count_onboarding_skip else R.string.count_onboarding_standard_skip)

    final override fun setupViews(savedInstanceState: Bundle?) {
        binding().setHandler(this)
        binding().header.visibility =
            if (FeatureFlags.isSessionEnabled()) View.VISIBLE else View.GONE
        binding().titleView.text = titleText

        // The provider is asked for options only while data.options is null, and the result is
        // stored, so later setups reuse the same list and selectedIndex keeps pointing at the same
        // entry.
        state.value.also { data ->
            (data.options ?: data.setup.optionProvider
                .getOptions(data.setup.mode)
                .also {
                    data.options = it
                }).forEachIndexed { index, option ->
                val generateViewId = View.generateViewId()
                OptionRadioButton(context).apply {
                    // The checked state is restored before the listener below is attached, so
                    // restoring does not call setSelectedIndex.
                    isChecked = state.value.selectedIndex == index
                    id = generateViewId
                    setPaddingRelative(0, paddingTop, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        context.resources.displayMetrics
                    ).toInt(), paddingBottom)
                    setButtonDrawable(Drawables.get(context, R.drawable.ic_radio_selector))
                    setOnCheckedChangeListener { _, isChecked -> setSelectedIndex(index, isChecked) }
                    binding().optionGroup.addToGroup(this)
                    (layoutParams as? RadioGroup.LayoutParams)?.let {
                        it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        // Zero height with weight 1 makes every radio take an equal share of the
                        // group's length.
                        it.height = 0
                        it.weight =  1f
                    }
                    layoutParams = layoutParams // this is needed in order to apply changes made to layoutParams

                    BindingInflater.inflate<ActivationButtonBinding>(LayoutInflater.from(this@ActivationFragment.context), R.layout.layout_activation_button, binding().optionContainer, false).run {
                        // Option codes map to titles as 0 QR, 1 face scanner, 2 create; any other
                        // code shows the QR title.
                        primaryLabel.text = getString(when (option) {
                            0 -> R.string.activation_record_qr_button_title
                            1 -> R.string.activation_face_scanner_button_title
                            2 -> R.string.count_activation_create_button_title
                            else -> R.string.activation_record_qr_button_title
                        })
                        // Code 2 and any unknown code both use the link description.
                        secondaryLabel.text = getString(when (option) {
                            0 -> R.string.activation_record_qr_button_description
                            1 -> R.string.activation_face_scanner_button_description
                            else -> R.string.activation_record_link_button_description
                        })
                        actionButton.setOnClickListener { checkOption(generateViewId) }
                        binding().optionContainer.addView(actionButton)
                    }
                }
            }
        }
    }

    /**
     * Only the radio being checked writes; the unchecked event from the previously selected radio
     * is ignored, so the index is never cleared.
     */
    private fun setSelectedIndex(index: Int, isChecked: Boolean) {
        if (isChecked) {
            state.value.selectedIndex = index
        }
    }

    private fun checkOption(generateViewId: Int) {
        binding().optionGroup.check(generateViewId)
    }

    final override fun onContinueClicked() {
        AnalyticsTracker.track(context, if (isAppStartFlow()) "prelogin:activation:app:start:cta+start" else "prelogin:activation:token:select:cta+start", screenName)

        // getOrNull yields null when options are missing or the index is out of range, and then
        // nothing happens; for example options [0, 2] with selectedIndex 1 gives 2, which takes
        // the code path.
        val clickedOption = state.value.options?.getOrNull(state.value.selectedIndex)

        when (clickedOption) {
            // If no ActivationCallbacks is found, the safe call skips the action without error.
            0 -> CallbackLookup.find(this, null, ActivationCallbacks::class.java)?.onQrOptionSelected()
            1 -> CallbackLookup.find(this, null, ActivationCallbacks::class.java)?.onFaceScanOptionSelected()
            2 -> onSecondaryClicked()
            else -> {}
        }
    }

    final override fun onPrimaryClicked() {
        // With account opening enabled this opens a web view titled from resources; otherwise it
        // falls back to the code option.
        if (FeatureFlags.isAccountOpeningEnabled()) {
            AnalyticsTracker.track(context, "prelogin:activation:app:start:cta+account+opening", screenName)
            startActivity(WebViewActivity.createIntent(requireContext(), resources.getString(R.string.activation_account_opening_webview_title)))
        } else {
            onSecondaryClicked()
        }
    }

    private fun onSecondaryClicked() {
        // In the token flow this logs the same key as the continue action.
        AnalyticsTracker.track(context, if (isAppStartFlow()) "prelogin:activation:app:start:cta+code" else "prelogin:activation:token:select:cta+start", screenName)
        CallbackLookup.find(this, null, ActivationCallbacks::class.java)?.onCodeOptionSelected()
    }

    /**
     * Implemented by whatever CallbackLookup returns; each method matches one option code handled
     * in onContinueClicked.
     */
    interface ActivationCallbacks {
        fun onQrOptionSelected()
        fun onFaceScanOptionSelected()
        fun onCodeOptionSelected()
    }

    companion object
}
