package hr.telleza.android.muci.ui.adaptive.elements

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.interactive.AEInteractiveValueAbstractPresenter
import o.EnumList
import o.ItemEnum
import o.PickerAdapter
import o.PickerItem
import o.PickerModel
import o.PickerPager
import o.PickerView
import o.PresenterContext
import o.SelectableEnum

/**
 * Base presenter for picker elements
 */
internal abstract class AEPickerAbstractPresenter<MODEL : PickerModel, PICKER_ITEM : PickerItem, PAGER_TYPE : PickerPager<ADAPTER_TYPE, PICKER_ITEM, *, *, *>, ADAPTER_TYPE : PickerAdapter<PICKER_ITEM, *>>(
        presenter: PresenterContext,
        model: MODEL,
        parent: ViewGroup
) : AEInteractiveValueAbstractPresenter<MODEL>(presenter, model, parent
), PickerPager.Listener {

    // Index to select once the pager view has been laid out
    private var pendingIndex: Int? = null

    abstract val items: List<PICKER_ITEM>

    protected abstract val adapter: ADAPTER_TYPE

    protected abstract val pager: PAGER_TYPE

    protected abstract val pagerView: View

    protected abstract val pickerView: PickerView?

    protected abstract fun setItems(items: List<PICKER_ITEM>)

    override fun bind() {
        super.bind()
        setItems(items)
        pager.setAdapter(adapter)

        val view = pagerView
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the pending index is
                // applied at most once per bind.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                view.requestLayout()

                val pending = pendingIndex
                if (pending != null) {
                    selectIndex(pending)
                    pendingIndex = null
                }
            }
        })

        pickerView?.setViewPagerWrapper(pager)
        if (items.isNotEmpty()) {
            val sel = model.selectedKey
            if (sel != null) {
                // An unknown selected key falls back to the first item, and the key is then
                // rewritten from the pager so the model always matches what is shown.
                val idx = items.indexOfFirst { keyOf(it) == model.selectedKey }.takeIf { it != -1 } ?: 0
                pager.setCurrentItem(idx)
                pickerView?.invalidate()
                model.selectedKey = keyOf(items[pager.currentItem()])
            } else {
                // With no prior selection the first item becomes the value; an empty item list
                // leaves selectedKey untouched.
                model.selectedKey = keyOf(items[0])
            }
        }

        pager.refresh()
        // The listener is attached last, so the setCurrentItem calls made during bind do not reach
        // onPageSelected and post values.
        pager.setListener(this)
    }

    /**
     * Returns the `key` of a given `pickerItem`
     */
    abstract fun keyOf(pickerItem: PICKER_ITEM): String

    override val ready: Boolean = true

    final override fun onPageScrollStateChanged(state: Int) {}

    final override fun updateText(text: String, title: String?) {}

    final override fun onPageScrolled(position: Int, positionOffset: Float) {}

    override fun onPageSelected(index: Int) {
        if (items.isNotEmpty()) {
            // Assumes the pager index lies within items; only emptiness is checked here.
            val item = items[index]
            updateValue(keyOf(item))
        }
    }

    final override fun applyValue(text: String, value: String?) {
        // A value that matches no item's key is ignored and leaves the current page unchanged.
        val index = items.indexOfFirst { keyOf(it) == value }.takeIf { it != -1 }
        if (index != null) {
            // A pager with zero width and height has not been laid out yet, so the index is stored
            // and applied by the one-shot global layout listener set up in bind().
            if (pagerView.height > 0 || pagerView.width > 0) {
                pager.setCurrentItem(index)
                pickerView?.invalidate()
            } else {
                pendingIndex = index
            }
        }
    }

    final override fun collectEnums(enums: EnumList): EnumList {
        val index = pager.currentItem()
        // The range check guards against an empty list or a pager index that no longer fits the
        // items.
        if (index in items.indices) {
            val item = items[index]
            item.extras?.let {
                enums.addAll(it)
            }
            holderAt(index)?.enums?.forEach {
                it.collectInto(enums)
            }
        }
        return super.collectEnums(enums)
    }

    abstract class ItemHolder<PICKER_ITEM : PickerItem>(
            private val context: PresenterContext,
            private val viewBinding: ViewDataBinding?
    ) : View.OnClickListener {

        private var item: PICKER_ITEM? = null

        val enums: MutableList<ItemEnum> = mutableListOf()

        open fun binding(): ViewDataBinding? = viewBinding

        protected fun context() = context

        override fun onClick(v: View?) {
            // Items without a value ignore clicks.
            item?.value?.let { context.handleClick(it) }
        }

        open fun setItem(item: PICKER_ITEM) {
            this.item = item
            binding()?.root?.tag = this.item?.tag
        }

        open fun setClickListener() {
            binding()?.root?.setOnClickListener(this)
        }
    }

    override fun sendValue(resolved: Boolean, log: Array<String?>) {
        if (isActive()) {
            services.eventBus().channel("MAIN").post(model.channelName, currentValue(), log)
            if (resolved) {
                val index = pager.currentItem()
                // A negative index means no page is current, so no holder enums are sent.
                if (index >= 0) {
                    holderAt(index)?.enums?.forEach {
                        if (it is SelectableEnum) {
                            it.sendSelection(resolved, log)
                        }
                    }
                }
            }
        }
    }

    abstract fun holderAt(index: Int): ItemHolder<PICKER_ITEM>?

    protected fun selectIndex(index: Int) {
        pager.setCurrentItem(index)
        pickerView?.invalidate()
    }

}
