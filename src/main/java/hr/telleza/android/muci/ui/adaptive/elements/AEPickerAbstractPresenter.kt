/*
 * Shows a list of picker items in a pager and keeps the model value equal to the key of the
 * selected page. setupView binds the items and adapter, aligns the pager with the current value,
 * and then registers this presenter as the page listener, so each later page selection stores that
 * item's key through setValue. Values that arrive before the container view has a size are held in
 * pendingIndex and applied by a one-shot global layout listener. Publishing dispatches the text
 * and value on the "MAIN" channel and, when resolved, also on the value sources of the current
 * item's presenter.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.interactive.AEInteractiveValueAbstractPresenter
import common.EventDetails
import common.PagerBinder
import common.Presentable
import common.PickerAdapter
import common.PickerContainerView
import common.PickerItem
import common.ScreenContext
import o.Pager
import o.PickerModel
import o.PresenterContext
import o.ValueSource

/**
 * Base presenter for picker elements
 */
abstract class AEPickerAbstractPresenter<PICKER_ITEM : PickerItem, VIEW_TYPE : View, PAGER_TYPE : View, MODEL : PickerModel>(
        presenter: PresenterContext,
        model: MODEL,
        parent: ViewGroup
) : AEInteractiveValueAbstractPresenter<MODEL>(presenter, model, parent
), Pager.PageChangeListener {

    // Index to select once the pager view has been laid out
    private var pendingIndex: Int? = null

    // The screen under the name the pickers use for it.
    val screenContext: ScreenContext get() = context

    abstract fun getItems(): MutableList<PICKER_ITEM>

    protected abstract fun getPagerAdapter(): PickerAdapter<VIEW_TYPE, PICKER_ITEM>

    protected abstract fun getPagerBinder(): PagerBinder<VIEW_TYPE, PICKER_ITEM>

    protected abstract fun getContainerView(): View

    protected abstract fun getRatingContainer(): PickerContainerView?

    protected abstract fun bindItems(list: List<PICKER_ITEM>)

    override fun setupView() {
        super.setupView()
        bindItems(getItems())
        getPagerBinder().setAdapter(getPagerAdapter())

        val view = getContainerView()
        // Removes itself on the first layout pass, then applies any index that onValueSet stored
        // while the container still had zero size.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                view.requestLayout()

                val pending = pendingIndex
                if (pending != null) {
                    selectIndex(pending)
                    pendingIndex = null
                }
            }
        })

        getRatingContainer()?.setViewPagerWrapper(getPagerBinder())
        if (getItems().isNotEmpty()) {
            val sel = getValue()
            if (sel != null) {
                // With keys ["a","b","c"] and value "b" the index is 1; a value with no match
                // gives -1, which becomes 0, so the first page is shown.
                val idx = getItems().indexOfFirst { itemKey(it) == getValue() }.takeIf { it != -1 } ?: 0
                getPagerBinder().setCurrentItem(idx)
                getRatingContainer()?.invalidate()
                // Reads the key back from the pager's current item, so the model ends up holding a
                // key that exists in the list even if the old value had no match.
                model.value = itemKey(getItems()[getPagerBinder().currentItem()])
            } else {
                // With no value yet, the first item's key becomes the default selection.
                model.value = itemKey(getItems()[0])
            }
        }

        getPagerBinder().refresh()
        // Registered only after the initial setCurrentItem, so the setup steps above don't reach
        // onItemSelected through this listener.
        getPagerBinder().addPageChangeListener(this)
    }

    /**
     * Returns the `key` of a given `pickerItem`
     */
    abstract fun itemKey(pickerItem: PICKER_ITEM): String

    val ready: Boolean = true

    final override fun onPageScrollStateChanged(state: Int) {}

    final override fun onValueValidated(text: String, title: String?) {}

    final override fun onPageScrolled(position: Int, positionOffset: Float) {}

    final override fun onPageSelected(position: Int) = onItemSelected(position)

    /**
     * Assumes the index is within the item list; an empty list is ignored rather than indexed.
     */
    open fun onItemSelected(index: Int) {
        if (getItems().isNotEmpty()) {
            val item = getItems()[index]
            setValue(itemKey(item))
        }
    }

    final override fun onValueSet(text: String, value: String?) {
        // An unknown value gives null and leaves the pager where it is.
        val index = getItems().indexOfFirst { itemKey(it) == value }.takeIf { it != -1 }
        if (index != null) {
            // A container with zero width and height has not been laid out, so the index waits in
            // pendingIndex; a later call before layout replaces the earlier pending index.
            if (getContainerView().height > 0 || getContainerView().width > 0) {
                getPagerBinder().setCurrentItem(index)
                getRatingContainer()?.invalidate()
            } else {
                pendingIndex = index
            }
        }
    }

    final override fun fillDetails(enums: EventDetails): EventDetails {
        val index = getPagerBinder().currentItem()
        // Skips everything when the pager position is outside the items, for example on an empty
        // list.
        if (index in getItems().indices) {
            val item = getItems()[index]
            item.extras?.let {
                enums.addAll(it)
            }
            getItemPresenter(index)?.enums?.forEach {
                it.fillDetails(enums)
            }
        }
        return super.fillDetails(enums)
    }

    /**
     * Per-page presenter that remembers its bound item; a click forwards the item's value to
     * handleClick only after bind and only when that value is non-null.
     */
    abstract class ItemPresenter<PICKER_ITEM : PickerItem>(
            private val context: PresenterContext,
            private val viewBinding: ViewDataBinding?
    ) : View.OnClickListener {

        private var item: PICKER_ITEM? = null

        val enums: MutableList<Presentable> = mutableListOf()

        open fun getItemBinding(): ViewDataBinding? = viewBinding

        protected fun getScreenContext() = context

        override fun onClick(v: View?) {
            item?.value?.let { context.handleClick(it) }
        }

        open fun bind(item: PICKER_ITEM) {
            this.item = item
            // Copies the item's tag onto the binding root, if a binding exists.
            getItemBinding()?.root?.tag = this.item?.tag
        }

        open fun setClickListener() {
            getItemBinding()?.root?.setOnClickListener(this)
        }
    }

    final override fun publishValue(force: Boolean, args: Array<String>?) = onSelectionChanged(force, args)

    open fun onSelectionChanged(resolved: Boolean, log: Array<String>?) {
        if (isAvailable()) {
            context.eventBus.channel("MAIN").dispatch(getText(), currentValue(), log)
            // Only resolved publishes are passed on to the current item's nested value sources;
            // the main channel gets every publish while the element is available.
            if (resolved) {
                val index = getPagerBinder().currentItem()
                if (index >= 0) {
                    getItemPresenter(index)?.enums?.forEach {
                        if (it is ValueSource) {
                            it.publishValue(resolved, log)
                        }
                    }
                }
            }
        }
    }

    abstract fun getItemPresenter(position: Int): ItemPresenter<PICKER_ITEM>?

    protected fun selectIndex(index: Int) {
        getPagerBinder().setCurrentItem(index)
        getRatingContainer()?.invalidate()
    }

}
