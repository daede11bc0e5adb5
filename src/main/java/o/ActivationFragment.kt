/*
 * Builds an activation page from fields supplied by the injected ActivationModel and adds them to
 * the binding's container. The action button is enabled only while the model reports valid input.
 * Confirm and dismiss each look up an ActivationListener through ListenerFinder. Confirm hands
 * over the collected field values and a request built with this fragment's lifecycle scope.
 */
package o

import android.os.Bundle
import android.view.View
import android.widget.EditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import org.koin.android.ext.android.inject

/**
 * Activation page: shows the input fields provided by [ActivationModel] and hands the
 * entered values to the hosting [ActivationListener].
 */
open class ActivationFragment : BindingFragment<DetailPanelBinding>(), PageHandler {

    interface ActivationListener {
        fun onConfirm(
            items: List<FieldValue>,
            action: () -> Deferred<ApiResult<ActivationResponse>>
        )
        fun onDismiss()
    }

    /**
     * Null when the fragment has no context or the application has no session; computed once, on
     * first read.
     */
    private val tokenValue by lazy { context?.let { it.applicationContext as MainApplication }?.getSession()?.getToken() }
    private val pageTag: String =  "activation"
    // The session is looked up, but no secondary value is taken from it.
    private val secondaryValue: String? by lazy {
        context?.let { it.applicationContext as MainApplication }?.getSession()
        null
    }
    private val enabledFlag: Boolean =  true
    private val indicatorWidth by inject<ActivationModel>()
    /**
     * Lazy and uses requireContext, so it throws if first read while detached; each field's
     * callback clicks the action button, routing it into the confirm path.
     */
    private val items by lazy { indicatorWidth.createFields(requireContext()) { binding.actionButton.performClick() } }

    final override fun getTokenValue(): String? = tokenValue

    final override fun getPageTag(): String = pageTag

    final override fun getSecondaryTag(): String? = secondaryValue

    final override fun isEnabledFlag(): Boolean = enabledFlag

    final override fun getTitle(): String = getString(R.string.Toolbar_Pokerclub)

    final override fun onBindView(savedInstanceState: Bundle?) {
        binding.setHandler(this as PageHandler)
        binding.infoView.visibility = if (FeatureToggles.isInfoEnabled()) View.VISIBLE else View.GONE
        binding.infoText.text = indicatorWidth.getDescription()
        items.forEach { ViewGroupUtils.addChild(binding.container, it) }
        
        // onConfirmAction reads this enabled state as its validity guard, so the two must stay in
        // sync.
        indicatorWidth.isInputValid().observe(this as LifecycleHost) { binding.actionButton.isEnabled = it }
    }

    final override fun onDismissAction() {
        context?.let { it.applicationContext as MainApplication }?.getSession()
        val curr = ListenerFinder.find(this as HostAwareFragment, null, ActivationListener::class.java)
        curr?.onDismiss()
    }

    final override fun onConfirmAction() {
        // A confirm while input is invalid is silently dropped.
        if (binding.actionButton.isEnabled) {
            context?.let {
                MainApplication.from(it).getSessionManager().prepare(it)
                val curr = ListenerFinder.find(this as HostAwareFragment, null, ActivationListener::class.java)
                // The listener gets a function that returns the deferred request, not a result, so
                // it decides when the request starts.
                curr?.onConfirm(indicatorWidth.collectValues(it), indicatorWidth.createRequest(requireContext(), LifecycleScopes.of(this as LifecycleHost) as CoroutineScope))
            }
        }
    }

    /**
     * Assumes the model returns at least one field; an empty list throws
     * IndexOutOfBoundsException.
     */
    final override fun provideEditText(): EditText = items[0].fieldBinding.inputHolder.editText

    final override fun getLayoutId(): Int = R.layout.read_shape

    companion object
}
