package hr.telleza.android.ae.core.elementsvm

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import o.AbstractViewModel
import o.BaseModel
import o.ElementState
import o.PresenterContext
import o.SavedState
import o.ViewContract
import o.ViewObserver
import o.enabledIn
import shared.ElementBehavior
import shared.ElementEvent

/**
 * Base class that can be used for all regular views
 */
abstract class AEAbstractView<MODEL: BaseModel, VIEW_MODEL: AbstractViewModel<MODEL>>(val presenterContext: PresenterContext, val model: MODEL) : ViewContract, ViewObserver {

    protected val layoutInflaterLazy = lazy {
        LayoutInflater.from(presenterContext.context)
    }

    /**
     * The root view is resolved once on first use; getBinding must return non-null by then or this
     * throws.
     */
    val rootViewLazy = lazy { getBinding()!!.root }

    // The names the muci.ui element views (AELabelView, AEAnimationView) use: the screen they are on,
    // their model, the view they post to, and the binding, view model and behaviour they give.
    val host: PresenterContext get() = presenterContext
    val props: MODEL get() = model
    val hostViewLazy = lazy { getRootView() }
    override fun getBinding(): ViewDataBinding? = viewBinding()
    open fun viewBinding(): ViewDataBinding? = null
    open fun model(): VIEW_MODEL = getViewModel()
    open fun behavior(): ElementBehavior? = null
    open fun createState(previous: ElementState): ElementState = previous
    open fun isValid(): Boolean = true
    open fun handleEvent(event: ElementEvent) {}
    open fun onBind() {}
    open fun applyClickListener(listener: View.OnClickListener): Boolean = false

    override fun setOnClickListener(listener: View.OnClickListener): Boolean {
        return applyClickListener(listener)
    }

    /**
     * These members throw NotImplementedError if called; subclasses relying on them must override.
     */
    override fun isAvailable(): Boolean {
        TODO("not used")
    }

    override fun restoreState(state: SavedState): SavedState {
        TODO("not used")
    }

    final override fun getSavedState(): SavedState {
        TODO("not used")
    }

    final override fun getRootView(): View {
        return rootViewLazy.value
    }

    override fun attachObservers() {
        // Registers with the lifecycle before binding, so lifecycle-driven observers exist when
        // live data starts emitting.
        presenterContext.lifecycle.addObserver(this)

        bindLiveData()
        setupBinding()
    }

    override fun onDestroy() {
    }

    open fun updateVisibility(state: ElementState) {
        // Visibility follows the enabled flag, not a separate visible flag; disabled elements are
        // removed from layout with GONE.
        rootViewLazy.value.visibility = if (state.enabled) View.VISIBLE else View.GONE
    }

    /**
     * Will bind live data for enabled and visible properties
     */
    open fun bindLiveData() {
        val viewModel = getViewModel()

        // Tokens arrive untyped; the cast assumes both live data streams emit ElementState.
        viewModel.enabledLiveData.`MediaBrowserCompat$CustomActionResultReceiver`(presenterContext, enabledIn { token ->
            getRootView().isEnabled = (token as ElementState).enabled
        })

        viewModel.visibleLiveData.`MediaBrowserCompat$CustomActionResultReceiver`(presenterContext, enabledIn { token ->
            updateVisibility(token as ElementState)
        })
    }

    /**
     * This method will setup binding to connect viewModel with your viewBinding, and link this to the view
     */
    open fun setupBinding() {
        // The view model is attached before being set on the binding, so bound expressions see an
        // attached model.
        getViewModel().attach()

        // 22 is the binding variable id of the view model
        getBinding()!!.setVariable(22, getViewModel())
    }

    /**
     * This method will have to obtain currently used view model for binding and live data
     */
    open fun getViewModel(): VIEW_MODEL = model()
}
