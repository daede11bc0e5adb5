/*
 * Base presenter for a product picker. On setup it shows the rating container only when a hint
 * exists, applies a layout chosen by the transformation string, and then binds the item whose key
 * matches the model value and runs that item's select action. Selecting an item by position also
 * runs its select action and binds its holder. After a selection change, the events of the item
 * matching the current value are published on the "MAIN" channel. Each ProductViewHolder builds a
 * nested presenter for its item, stores it in enums and defers onBind until bind() is called.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.databinding.ViewDataBinding
import app.LayoutState
import app.ScopedAppHost as HostTemplate
import app.resolve
import app.serviceRegistry
import common.AccountItem as PickerItem
import common.Presentable
import o.AppHost
import o.BindingAdapters as TextBinder
import o.ElementFactory as PresenterFactory
import o.ItemData
import o.ItemState
import o.ViewProductPickerItemBinding as PickerBinding
import o.PickerModel
import o.PresenterContext
import o.ServiceLocator

abstract class AESimpleProductPickerPresenter<MODEL : PickerModel, PICKER_ITEM : PickerItem, VIEW_TYPE : View>(
    presenterContext: PresenterContext,
    model: MODEL,
    container: ViewGroup
) : AEPickerAbstractPresenter<PICKER_ITEM, VIEW_TYPE, View, MODEL>(presenterContext, model, container) {


    private val enabled = true

    /**
     * Subclasses may override this to return true, which makes bind(item) run the nested
     * presenter's onBind straight away.
     */
    protected open fun isLocked() = locked

    private var locked = false

    override fun setupView() {
        super.setupView()
        getRatingContainer()?.visibility = if (hasHint()) View.VISIBLE else View.GONE
        // A null or unrecognised transformation falls through to applyDefaultLayout.
        when (transformation) {
            "transformation/card" -> applyCardLayout()
            "transformation/shrink" -> applyShrinkLayout()
            "transformation/no_transformation" -> applyNoTransformation()
            else -> applyDefaultLayout()
        }
        val currentKey = model.value
        // indexOfFirst gives -1 when no item key equals the model value, and in that case nothing
        // is bound and no action runs.
        val selectedIndex = getItems().indexOfFirst { itemKey(it) == currentKey }

        if (selectedIndex != -1) {
            getItemPresenter(selectedIndex)?.bind()
            val scale = getItems()[selectedIndex].selectAction
            if (scale != null) {
                screenContext.executeAction(scale)
            }
        }
    }

    abstract fun hasHint(): Boolean

    abstract override fun getItemPresenter(position: Int): ProductViewHolder?


    override fun onItemSelected(position: Int) {
        super.onItemSelected(position)
        // This guards indexing on an empty list. A non-empty list still needs position to be in
        // range.
        if (getItems().isEmpty()) return
        val scale = getItems()[position].selectAction
        if (scale != null) {
            screenContext.executeAction(
                scale
            )
        }
        val pickerViewHolder: ProductViewHolder? =
            getItemPresenter(position)
        pickerViewHolder?.bind()
    }

    final override fun onSelectionChanged(reset: Boolean, keys: Array<String>?) {
        super.onSelectionChanged(reset, keys)
        // Without a current value there is no matching item, so no events are published.
        if (!hasValue()) return
        getItems().firstOrNull { itemKey(it) == getValue() }
            ?.events
            ?.forEach {
                // The keys argument is passed through unchanged and may be null.
                screenContext.getEventBus().channel("MAIN").publish(it.name, it.value, keys)
            }
    }

    protected abstract fun applyShrinkLayout()
    protected abstract fun applyDefaultLayout()
    protected abstract fun applyNoTransformation()
    abstract val transformation: String?
    abstract fun itemData(item: PICKER_ITEM): ItemData

    abstract fun stateOf(item: PICKER_ITEM): ItemState?

    protected abstract fun applyCardLayout()

    inner class ProductViewHolder(presenterContext: PresenterContext, binding: PickerBinding?) :
        ItemPresenter<PICKER_ITEM>(presenterContext, binding), AppHost {

        override fun getLayoutState(): LayoutState = ServiceLocator.registry.read()

        // Resolved from the host's own scope when it has one, otherwise from the root scope.
        private val presenterFactory: PresenterFactory by lazy(ServiceLocator.lazyMode) {
            val host: AppHost = this
            (if (host is HostTemplate) host.host() else host.getLayoutState().serviceRegistry.resolver)
                .resolve(PresenterFactory::class, null, null)
        }
        internal var pickerBinding: PickerBinding? = binding
        private var presenter: Presentable? = null
        private var bound = false


        override fun bind(item: PICKER_ITEM) {
            super.bind(item)
            val state: ItemState? = this@AESimpleProductPickerPresenter.stateOf(item)
            pickerBinding?.titleView?.let { TextBinder.setText(it as TextView, state) }
            pickerBinding?.titleView?.visibility =
                if (state != null) View.VISIBLE else View.GONE

            // This records the slot of the previous presenter in enums so a rebind replaces it
            // instead of appending a duplicate. It is -1 when there was no presenter or it is not
            // in enums.
            val at = presenter?.let { enums.indexOf(it) } ?: -1
            // Resetting the flag lets the presenter created next receive its own onBind.
            bound = false
            // pickerBinding!! throws if this holder was built with a null binding.
            presenter = presenterFactory.createPresenter(getScreenContext(), itemData(item), pickerBinding!!.container)
            if (at != -1) {
                enums[at] = presenter!!
            } else {
                enums += presenter!!
            }
            // Clearing the container first leaves only the current presenter's view in it.
            pickerBinding?.container?.removeAllViews()
            pickerBinding?.container?.addView(presenter!!.getView())
            (presenter!!.getView() as? ViewSwitcher)
                ?.also {
                    // These settings let the switcher's children draw outside its padding and
                    // bounds.
                    it.clipToPadding = false
                    it.clipChildren = false
                }
            if (isLocked()) {
                bind()
            }
        }

        override fun getItemBinding(): ViewDataBinding? = pickerBinding


        fun bind() {
            // The bound flag limits onBind to one call per created presenter. The call does
            // nothing before the first bind(item).
            presenter?.takeUnless { bound }?.also {
                it.onBind()
                bound = true
            }
        }

    }

}
