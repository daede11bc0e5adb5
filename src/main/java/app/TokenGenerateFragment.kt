/*
 * Shows a screen where the user picks one of several token options, fills in that option's inputs
 * and reveals a generated token. When opened with QR content, it instead decodes that content into
 * a token and lets the user confirm it. onBindingCreated restores or computes the state, then
 * attaches one radio button per option and chains each option's input views in the layout. The
 * check listeners built in createOptionViews keep selectedIndex, the description text and the
 * generate button's enabled state in step. onGenerateClick either confirms QR content, asks the
 * host for authorization or calls showGeneratedToken, which reveals the token into tokenText step
 * by step.
 */
package app

import o.MainApplication
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RadioButton
import androidx.lifecycle.LiveData
import hr.telleza.android.jimba.mUCI.si.R
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TokenGenerateFragment : BaseBindingFragment<FragmentTokenGenerateBinding>(),
    TokenGenerateHandler {

    /**
     * A non-null value means QR mode: it is taken from the arguments and replaced by the saved
     * value on recreation, and it switches onGenerateClick to confirmation.
     */
    private var qrContent: String? = null

    override val viewModel: LiveData<String>
        get() = descriptionText
    override val considerSaved: LiveData<String>
        get() = tokenText
    private var available = false
    /**
     * The running reveal coroutine; it is cancelled before a new reveal starts and in onStop.
     */
    private var typingJob: Job? = null
    /**
     * The full token being revealed, kept so that onStop can show all of it at once if the reveal
     * is cut short.
     */
    private var typedText = ""

    /**
     * Evaluated once on first access: the fixed string if MainApplication reports a user session,
     * otherwise null; later session changes do not alter it.
     */
    override val tokenValue: String? by lazy {
        val app = this.context?.applicationContext as MainApplication?
        if (app?.userSession() != null) {
            "online:token:generate+token"
        } else {
            null
        }
    }

    override val pageTag = "trans"

    /**
     * Built once by the application's tokenOptionsProvider. selectedIndex indexes this list, and
     * requireContext throws if it is first read before the fragment is attached.
     */
    protected val groups by lazy {
        val context = requireContext()
        (context.applicationContext as MainApplication).tokenOptionsProvider()
            .createOptions(context)
    }

    /**
     * Set by onAuthorized and saved across recreation; once true, onGenerateClick shows the token
     * even for options that require authorization.
     */
    private var afp = false
    /**
     * Created once per fragment instance, so each onBindingCreated hands the same buttons and
     * inputs to ViewUtils.moveTo.
     */
    private val optionsLazy by lazy { createOptionViews(this) }

    /**
     * -1 means no option is chosen; onBindingCreated then picks index 0, and showGeneratedToken
     * returns early while the value is negative.
     */
    protected var selectedIndex = -1
    val descriptionText = LiveValue<String>()
    /**
     * Starts as TOKEN_HIDDEN_VALUE, which onBindingCreated treats as "no token revealed yet" when
     * restoring.
     */
    private val tokenText = LiveValue<String>().apply { update(TOKEN_HIDDEN_VALUE) }


    /**
     * A single shared instance, so the same reference can be removed when an option is unchecked;
     * it copies the checked option's valid state onto the generate button.
     */
    private val enabledListener: ValueObserver<Boolean> = ValueObserver { isEnabled ->
        requireBinding().generateButton.setEnabled(
            isEnabled
        )
    }

    override val isAvailable: Boolean
        get() = available

    /**
     * Host callbacks used by onGenerateClick, found through ListenerLookup.
     */
    interface Listener : HostListener {
        fun onQrContentConfirmed()
        fun requestAuthorization()
    }

    /**
     * Pairs an option's radio button with its input views so both can be placed in the layout
     * together.
     */
    private data class TokenOptionViewContainer(val button: RadioButton, val inputs: List<TokenInputView>)

    override fun onBindingCreated(savedInstanceState: Bundle?) {
        requireBinding().bindHandler(this)
        requireBinding().bindLifecycleOwner(this)
        with(requireBinding()) {
            titleView.text =
                getString(if (AppVariant.useAlternativeTexts()) 2131887496 else 2131887487)
            generateButton.text =
                getString(if (AppVariant.useAlternativeTexts()) 2131887427 else 2131887421)
        }

        /**
         * Read before the saved-state branch so that the else-if can tell a fresh QR launch apart
         * from a plain one.
         */
        val qrArgument = this.arguments?.getString(ARG_QR_CONTENT)
        qrContent = qrArgument
        /**
         * On recreation the saved values win over the arguments, and the QR content is not decoded
         * again.
         */
        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt(KEY_COI, -1)
            descriptionText.update(savedInstanceState.getString(KEY_CDLT, ""))
            afp = savedInstanceState.getBoolean(KEY_AFP)
            qrContent = savedInstanceState.getString(ARG_QR_CONTENT)
            val text = savedInstanceState.getString(KEY_COT, TOKEN_HIDDEN_VALUE)
            // Only a token that was already revealed makes the token layout visible, and only
            // outside QR mode.
            if (text != TOKEN_HIDDEN_VALUE) {
                requireBinding().tokenLayout.visibility =
                    if (qrContent == null) View.VISIBLE else View.GONE
                tokenText.update(text)
            }
            if (qrContent != null) {
                requireBinding().qrContentLayout.visibility = View.VISIBLE
            }
        } else if (qrArgument != null) {
            // Without an activity or a security context nothing is decoded, but the QR layout is
            // still shown below.
            this.activity?.let { activity ->
                val app = activity.applicationContext as MainApplication
                app.securityContext()?.let { securityContext ->
                    val secureValue = app.readSecureValue(securityContext, "", arrayOf<Any>(qrArgument))
                    // A null secure value falls back to SecureText.EMPTY before decoding.
                    val secureText = if (secureValue != null) SecureText.valueOf(secureValue) else SecureText.EMPTY
                    // the decoding method is resolved by reflection and cached by its key
                    val token = try {
                        var method = ReflectionCache.methodCache.get(-524702343)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                21 - Color.blue(0),
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                TextUtils.indexOf("", '0') + 2960
                            ) as Class<*>).getMethod(
                                "MediaBrowserCompat\$CustomActionResultReceiver",
                                SecurityContext::class.java,
                                SecureText::class.java,
                                String::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-524702343, method)
                        }
                        (method as Method).invoke(null, securityContext, secureText, null, 2, null) as SecureText
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the called method in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error; failures without a cause are rethrown as they are.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The decoded characters are copied into a String for display.
                    tokenText.update(String(token.chars))
                    // The analytics method passed to newInstance is tracked only on this
                    // fresh-launch path.
                    this.arguments?.getString(ARG_ANALYTICS_TOKEN_METHOD)?.let {
                        AnalyticsTracker.instance.trackTokenMethod(
                            context,
                            it
                        )
                    }
                }
            }
            requireBinding().qrContentLayout.visibility = View.VISIBLE
        }

        /**
         * With a restored selection only that option's button is checked; otherwise the first
         * button is checked and becomes selectedIndex.
         */
        optionsLazy.forEachIndexed { index, option ->
            val optionButton = option.button
            ViewUtils.moveTo(
                requireBinding().optionsGroup,
                optionButton
            )
            if (selectedIndex >= 0) {
                if (selectedIndex == index) {
                    requireBinding().optionsGroup.check(optionButton.id)
                }
            } else if (index == 0) {
                selectedIndex = index
                requireBinding().optionsGroup.check(optionButton.id)
            }
            // chain each input below the previous one, the last one above the generate button
            option.inputs.forEachIndexed { inputIndex, input ->
                ViewUtils.moveTo(
                    requireBinding().inputsLayout,
                    input
                )
                // Example with inputs A and B: A goes below optionsGroup, B below A, and B is also
                // tied to the generate button. Each pass copies the current constraints of
                // inputsLayout, so earlier connections are kept when the set is applied again.
                LayoutConstraints().run {
                    copyFrom(requireBinding().inputsLayout)
                    // The first input has no predecessor, so it attaches to optionsGroup instead.
                    val prevId = if (inputIndex != 0) option.inputs[inputIndex - 1].id else null
                    connect(input.id, 3, prevId ?: requireBinding().optionsGroup.id, 4)
                    val last = inputIndex == option.inputs.lastIndex
                    if (last) connect(input.id, 4, requireBinding().generateButton.id, 3)
                    applyTo(requireBinding().inputsLayout)
                }
            }
        }
    }

    /**
     * The keys match the ones read in onBindingCreated; qrContent is saved under the same key as
     * the argument.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_COI, selectedIndex)
        outState.putString(KEY_COT, tokenText.currentValue())
        outState.putString(KEY_CDLT, descriptionText.currentValue())
        outState.putString(ARG_QR_CONTENT, qrContent)
        outState.putBoolean(KEY_AFP, afp)
    }

    /**
     * The toolbar title may be null when there is no toolbar binding.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        OptionsMenuHelper.createMenu(
            activity,
            menu,
            inflater,
            toolbarBinding()?.toolbarTitle?.text
        )
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for the settings item even when no HostListener is found.
        return if (item.itemId == R.id.action_settings) {
            ListenerLookup
                .find(
                    this,
                    null,
                    HostListener::class.java
                )?.openSettings()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Three outcomes: in QR mode the host is asked to confirm; otherwise the token is shown if afp
     * is set or the selected option needs no authorization; in every other case the host is asked
     * for authorization.
     */
    override fun onGenerateClick() {
        if (qrContent != null) {
            ListenerLookup
                .find(
                    this,
                    null,
                    Listener::class.java
                )?.onQrContentConfirmed()
        } else {
            AnalyticsTracker.instance
                .trackEvent(
                    context,
                    "online:token:generate+token:cta+generate",
                    "trans"
                )
            val selectedTokenOption = groups.get(selectedIndex)
            if (afp || !selectedTokenOption.requiresAuthorization()) {
                showGeneratedToken()
            } else {
                ListenerLookup
                    .find(
                        this,
                        null,
                        Listener::class.java
                    )?.requestAuthorization()
            }
        }
    }

    override fun onFindOutMoreClick() {
        AnalyticsTracker.instance.trackEvent(
            context,
            "online:token:generate+token:cta+find+out+more",
            "help"
        )
        // Does nothing once the fragment is detached; the link comes from a string resource.
        context?.let {
            IntentLauncher.startSafely(
                it,
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(2131887504)))
            )
        }
    }

    private fun showGeneratedToken() {
        // Guards against generating before any option is selected.
        if (selectedIndex < 0) return
        val selectedTokenOption = groups.get(selectedIndex)
        // Without a security context no token is generated or shown, although the option's
        // analytics method is still tracked below.
        val app = this.context?.applicationContext as MainApplication?
        app?.securityContext()?.also { value ->
            requireBinding().scrollView.postDelayed({
                requireBinding().scrollView.fullScroll(
                    33
                )
            }, 100)

            // The full token is stored first so that onStop can complete a reveal that is
            // interrupted.
            typedText = selectedTokenOption.generateToken(value)
            // Cancelling the previous reveal keeps two coroutines from writing tokenText at the
            // same time.
            typingJob?.cancel()
            val charsPerStep = 10
            val stepDelay = 50L
            val length = typedText.length
            // reveals the generated token a few characters at a time
            typingJob = GlobalScope.launch(Dispatchers.Main) {
                // Example: a 23-character token shows prefixes of 0, 10 and 20 characters, 50 ms
                // apart, and then the final update shows all 23; when the length is a multiple of
                // 10, the last step already shows the whole token.
                for (i in 0..length step charsPerStep) {
                    tokenText.update(typedText.substring(0, i))
                    delay(stepDelay)
                }
                tokenText.update(typedText)
            }
            // The layout becomes visible at once, while the reveal runs.
            requireBinding().tokenLayout.visibility = View.VISIBLE
        }
        selectedTokenOption.analyticsMethod?.let {
            AnalyticsTracker.instance.trackTokenMethod(
                context,
                it
            )
        }
    }

    /**
     * Marks authorization as granted, so later generate clicks show the token directly, and then
     * shows it now.
     */
    fun onAuthorized() {
        afp = true
        showGeneratedToken()
    }

    /**
     * If a reveal is still running, the full token is written before the job is cancelled, so
     * tokenText never stays on a partial prefix.
     */
    override fun onStop() {
        if (typingJob?.isActive == true) {
            tokenText.update(typedText)
            typingJob?.cancel()
        }
        super.onStop()
    }

    override fun getLayoutId(): Int {
        return 2131558599
    }

    companion object {
        /**
         * The marker for "no token yet", which restoring uses to decide whether to show the token
         * layout.
         */
        private const val TOKEN_HIDDEN_VALUE = "______"

        private const val ARG_QR_CONTENT = "qrContent"
        private const val ARG_ANALYTICS_TOKEN_METHOD = "analyticsTokenMethod"
        private const val KEY_CDLT = "cdlt"
        private const val KEY_COI = "coi"
        private const val KEY_COT = "cot"
        private const val KEY_AFP = "afp"

        /**
         * For each option, builds a radio button titled with the group title and prepares that
         * group's inputs with new ids, margins and GONE visibility; the listener attached here
         * does the work when an option is checked or unchecked.
         */
        private fun createOptionViews(
            tint: TokenGenerateFragment
        ): List<TokenOptionViewContainer> {
            return tint.groups.mapIndexed { index, group ->
                val tokenOptionButton = TokenOptionButton(tint.requireContext())

                tokenOptionButton.setText(group.title)
                val inputs = group.inputs()
                inputs.forEachIndexed { i, input ->
                    val first = i == 0
                    val last = i == inputs.lastIndex
                    // Generated ids are needed because the constraints in onBindingCreated connect
                    // views by id.
                    input.id = View.generateViewId()
                    ConstraintContainer.Params(
                        MATCH_PARENT,
                        WRAP_CONTENT
                    ).apply {
                        // The dp values are converted to pixels; at density 2, 20, 24 and 56 dp
                        // become 40, 48 and 112 px. Only the first input gets the top margin and
                        // only the last gets the bottom one, so a single input gets both.
                        setMargins(
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, input.context.resources.displayMetrics).toInt(),
                            if (first) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, input.context.resources.displayMetrics).toInt() else 0,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, input.context.resources.displayMetrics).toInt(),
                            if (last) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, input.context.resources.displayMetrics).toInt() else 0
                        )
                    }.also { input.layoutParams = it }
                    input.visibility = View.GONE
                }

                tokenOptionButton.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        tint.selectedIndex = index
                        inputs.forEach { it.visibility = View.VISIBLE }
                        tint.descriptionText.update(tint.getString(group.descriptionRes))
                        if (inputs.isNotEmpty()) {
                            tint.requireBinding().scrollView.postDelayed({
                                tint.requireBinding().scrollView.fullScroll(
                                    130
                                )
                            }, 100)
                        }
                        // The shared enabledListener follows later changes, and the direct call
                        // sets the button state now; a null current value counts as disabled.
                        group.validState().observeValue(
                            tint, tint.enabledListener
                        )
                        tint.requireBinding().generateButton.setEnabled(
                            group.validState().currentValue() == true
                        )
                    } else {
                        // Unchecking hides the inputs and stops observing, so only the checked
                        // option drives the generate button.
                        group.inputs().forEach { it.visibility = View.GONE }
                        group.validState()
                            .removeValueObserver(tint.enabledListener)
                    }
                }
                TokenOptionViewContainer(tokenOptionButton, inputs)
            }
        }

        /**
         * Puts the QR content into the arguments, which makes the new fragment start in QR mode;
         * the analytics method may be null.
         */
        fun newInstance(qrContent: String, analyticsTokenMethod: String?): TokenGenerateFragment {
            return TokenGenerateFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_QR_CONTENT, qrContent)
                    putString(ARG_ANALYTICS_TOKEN_METHOD, analyticsTokenMethod)
                }
            }
        }
    }
}
