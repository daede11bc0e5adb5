package hr.telleza.android.muci.ui.adaptive.elements

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.databinding.ViewDataBinding
import o.AppHost
import o.HostTemplate
import o.ItemData
import o.ItemPresenter
import o.ItemState
import o.LayoutState
import o.PickerAdapter
import o.PickerBinding
import o.PickerItem
import o.PickerModel
import o.PickerPager
import o.PresenterContext
import o.PresenterFactory
import o.ServiceLocator
import o.TextBinder

abstract class AESimpleProductPickerPresenter<MODEL : PickerModel, PICKER_ITEM : PickerItem, PAGER_TYPE : PickerPager<ADAPTER_TYPE, PICKER_ITEM, *, *, *>, ADAPTER_TYPE : PickerAdapter<PICKER_ITEM, *>>(
    presenterContext: PresenterContext,
    model: MODEL,
    container: ViewGroup
) : AEPickerAbstractPresenter<MODEL, PICKER_ITEM, PAGER_TYPE, ADAPTER_TYPE>(presenterContext, model, container) {


    private val enabled = true
    final override fun isEnabled() = enabled

    protected open fun isLocked() = locked

    private var locked = false

    override fun refreshState() {
        super.refreshState()
        // The hint is shown only when hasHint() reports one. Otherwise it is GONE and takes no
        // layout space.
        hintView()?.visibility = if (hasHint()) View.VISIBLE else View.GONE
        // Any transformation value that is not listed, including null, falls back to the default
        // layout.
        when (transformation) {
            "transformation/card" -> applyCardLayout()
            "transformation/shrink" -> applyShrinkLayout()
            "transformation/no_transformation" -> applyNoTransformation()
            else -> applyDefaultLayout()
        }
        val currentKey = model.selectionKey
        // Yields -1 when no item's key matches the model's selection key, for example on an empty
        // list, and then neither a bind nor a scale notification happens.
        val selectedIndex = items.indexOfFirst { itemKey(it) == currentKey }

        if (selectedIndex != -1) {
            holder(selectedIndex)?.bind()
            val scale = items[selectedIndex].scale
            if (scale != null) {
                dispatcher.notifyScale(scale)
            }
        }
    }

    abstract fun hasHint(): Boolean


    override fun selectItem(position: Int) {
        super.selectItem(position)
        // Guards the index below, because items[position] would throw on an empty list.
        // super.selectItem still runs first, even with no items.
        if (items.isEmpty()) return
        val scale = items[position].scale
        if (scale != null) {
            dispatcher.notifyScale(
                scale
            )
        }
        val pickerViewHolder: AEPickerAbstractPresenter<MODEL, PICKER_ITEM, PAGER_TYPE, ADAPTER_TYPE>.PickerViewHolder<PICKER_ITEM>? =
            holder(position)
        pickerViewHolder?.bind()
    }

    final override fun publishEvents(reset: Boolean, vararg keys: String) {
        super.publishEvents(reset, *keys)
        // Children are sent only while a selection exists, and only after the base events have
        // gone out.
        if (!isSelectionPresent) return
        items.firstOrNull { it.key == selectedKey() }
            ?.children
            ?.forEach {
                // Sends each child of the selected item on the "MAIN" channel with the same keys
                // as the base call.
                dispatcher.bus().openChannel("MAIN").send(it.name, it.priority, *keys)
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
        PickerViewHolder<PICKER_ITEM>(presenterContext, binding), AppHost {

        override fun layoutState(): LayoutState = ServiceLocator.provider().provide()

        // Resolved from the host's own scope when it has one, otherwise from the root scope.
        private val presenterFactory: PresenterFactory by lazy(ServiceLocator.lazyMode()) {
            val host: AppHost = this
            (if (host is HostTemplate) host.scope() else host.layoutState().registry.rootScope)
                .resolve(PresenterFactory::class, null, null)
        }
        private var pickerBinding: PickerBinding? = binding
        private var presenter: ItemPresenter? = null
        private var bound = false


        override fun bindItem(item: PICKER_ITEM) {
            super.bindItem(item)
            val state: ItemState? = this@AESimpleProductPickerPresenter.stateOf(item)
            pickerBinding?.titleView?.let { TextBinder.bind(it as TextView, state) }
            pickerBinding?.titleView?.visibility =
                if (state != null) View.VISIBLE else View.GONE

            // Finds where this holder's previous presenter sits in the shared list, so a rebind
            // replaces it in place instead of appending a duplicate entry.
            val at = presenter?.let { presenters.indexOf(it) } ?: -1
            // Cleared before the new presenter is created so that bind() refreshes the new
            // presenter exactly once.
            bound = false
            presenter = presenterFactory.create(context(), itemData(item), pickerBinding?.container)
            if (at != -1) {
                presenters[at] = presenter!!
            } else {
                presenters += presenter!!
            }
            // Clears the container first, so only the newest presenter's view is shown after a
            // rebind.
            pickerBinding?.container?.removeAllViews()
            pickerBinding?.container?.addView(presenter!!.rootView())
            (presenter!!.rootView() as? ViewSwitcher)
                ?.also {
                    // Turned off so that content of a ViewSwitcher root can draw past its padding
                    // and bounds.
                    it.clipToPadding = false
                    it.clipChildren = false
                }
            // A locked picker binds right away, without waiting for selection to trigger bind().
            if (isLocked()) {
                bind()
            }
        }

        override fun binding(): ViewDataBinding? = pickerBinding


        override fun bind() {
            super.bind()
            // The bound flag makes repeated bind() calls cheap: refreshState runs only on the
            // first bind after each bindItem.
            presenter?.takeUnless { bound }?.also {
                it.refreshState()
                bound = true
            }
        }

    }

}
