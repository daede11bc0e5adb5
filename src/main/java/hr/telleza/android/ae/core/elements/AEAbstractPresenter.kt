package hr.telleza.android.ae.core.elements

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import common.Collapsible
import common.DetailsProvider
import common.EventDetails
import common.EventListener
import common.FlagLiveData
import common.Presentable
import o.PresenterContext
import common.PresenterModel
import common.VisibilityState

abstract class AEAbstractPresenter<MODEL: PresenterModel>(
    val context: PresenterContext, val model: MODEL, private val container: ViewGroup)
    : Presentable, EventListener, LifecycleObserver {
    open fun getContainer(): ViewGroup = container

    // The context under the name the element presenters use for it.
    val elementContext: PresenterContext get() = context
    val presenterContext: PresenterContext get() = context

    // The model under the name the element bindings read it by.
    val element: MODEL get() = model

    /**
     * Both flags are tied to the owner's lifecycle and only drive the view after onBind starts
     * observing them.
     */
    val enabledFlag: FlagLiveData = FlagLiveData(context.owner, model.enabledLiveData)
    private val visibleFlag: FlagLiveData= FlagLiveData(context.owner, model.visibleLiveData)
    fun getVisibleFlag(): FlagLiveData = visibleFlag
    override fun isVisible(): Boolean = visibleFlag.isOn

    fun isEnabled() = enabledFlag.isOn

    /** Whether a form's search for the next input to focus may stop at this element. */
    open fun isSearchable(): Boolean = true

    // Each presenter gives its binding as this property; binding() is the layout the element shows and
    // binds (its view and variables): viewBinding() under the other name presenters override it by.
    abstract override val binding: ViewDataBinding
    open fun binding(): ViewDataBinding = viewBinding()

    // Runs the actions the element's layout raises (clicks on its action views).
    val actionHandler: ElementActionHandler by lazy { ElementActionHandler(context) }
    open fun onBound() {}

    // The model under the name some element presenters read it by.
    val data: MODEL get() = model

    // Other names the element presenters give the binding; by default all of them are `binding`.
    open val viewBinding: ViewDataBinding get() = binding
    open fun viewBinding(): ViewDataBinding = binding
    open fun getDataBinding(): ViewDataBinding = binding

    /** Bind step of the element's own views; runs in onBind after the variables are bound. */
    open fun bind() {}

    /** The same step under the name the collapsible groups give it; runs right after bind(). */
    open fun onBindViews() {}

    /** Sets up a chart element's view and draws its data; runs once, after bind(). */
    open fun setupChart() {}

    /** Sets up a list element's view and its items; runs once, after setupChart(). */
    open fun setupList() {}

    /** Sets up a picker element's pages and its shown one; runs once, after setupList(). */
    open fun setupView() {}

    /** Adds the element's filters to [filters]. */
    open fun addFilters(filters: common.FilterList): common.FilterList = filters

    /** The screen the element is on is shown. */
    open fun onShown() {}

    /** Refreshes the layout from the model; runs after bind() and again on each model update. */
    open fun updateLayout() {}

    /** Applies the model's current content; runs after updateLayout() whenever the model is updated. */
    open fun onUpdate() {}

    /** The model was updated: refresh the layout, then the content. */
    fun update() {
        updateLayout()
        onUpdate()
    }

    final override fun asPresentable(): Presentable = this
    final override fun setClickListener(listener: View.OnClickListener): Boolean {
        return super.setClickListener(listener)
    }

    /**
     * Lazy because binding is abstract and subclasses set their binding in their own init, after
     * this constructor runs.
     */
    val root: View by lazy { binding().root }

    final override fun getView() = root

    final override fun getDetails(): EventDetails {
        return fillDetails(EventDetails())
    }

    override fun fillDetails(details: EventDetails): EventDetails {
        // Hidden presenters contribute no detail, so invisible fields never reach the event
        // details.
        if (this is DetailsProvider && this.isVisible()) {
            details.add(this.detailKey, this.detailValue)
        }
        return details
    }

    override fun onEvent(channel: String, key: String, value: String?) {
        onValueReceived(channel, key, value)
    }

    /** A value published under a key the presenter asked for (its channel's request). */
    open fun onValueReceived(topic: String, reference: String, value: String?) {}

    override fun onDestroy() {
        // Override to get onDestroy notifications
    }

    /** The screen the element is on is shown (each time it resumes). */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onScreenShown() = onShown()

    /** Each time the screen's activity starts. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onActivityStarted() {}

    override fun onBind() {
        bindVariables()
        bind()
        onBindViews()
        setupChart()
        setupList()
        setupView()
        update()
        // Observing before adding the lifecycle observer means visibility and enabled state are
        // applied before any lifecycle callbacks.
        visibleFlag.observe(context, { event ->
            applyVisibility(event)
        })
        enabledFlag.observe(context, { event ->
            applyEnabled(event)
        })
        context.lifecycle.addObserver(this)
        onBound()
    }

    open fun applyVisibility(event: VisibilityState) {
        val previousState = root.visibility
        root.visibility = if (event.isOn) View.VISIBLE else View.GONE
        // Only a GONE to VISIBLE transition expands; a view already visible keeps its collapsed
        // state.
        if (previousState == View.GONE && root.visibility == View.VISIBLE && this is Collapsible) {
            // Expand anything that just became visible
            // Note subtle difference between UI visibility (as returned by isVisible()) and actual View visibility
            (this as Collapsible).setExpanded(expanded = true, postedContext = null)
        }
    }

    open fun applyEnabled(event: VisibilityState) {
        root.isEnabled = event.isOn
    }

    open fun bindVariables() {
        // Bind this presenter to the layout's data-binding variable
        binding().setVariable(18, this)
    }
}
