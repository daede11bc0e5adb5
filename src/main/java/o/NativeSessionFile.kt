/*
 * Data binding for a banner: views go into 13 slots, BannerViewModel state fills texts,
 * visibility, background, end icon and content description, and clicks turn into view-model
 * actions. Bit 0x1 in _dirtyFlags marks a new view model and bit 0x2 a full invalidation.
 * setVariable or invalidateAll sets a bit and requests a rebind, and executeBindings consumes the
 * bits.
 */
package o

import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space

import androidx.databinding.ViewDataBinding

import hr.telleza.android.jimba.mUCI.si.R

class NativeSessionFile private constructor(
    bindingComponent: BindingComponent,
    root: View,
    bindings: Array<Any?>
) : BannerBinding(bindingComponent, root,
        bindings[1] as LinearLayout,
        bindings[2] as BannerTextView,
        bindings[3] as BannerTextView,
        bindings[6] as BannerTextView,
        bindings[7] as BannerTextView,
        bindings[8] as BannerTextView,
        bindings[12] as TextBarrier,
        bindings[5] as ImageView,
        bindings[9] as Space,
        bindings[11] as Space,
        bindings[4] as ImageView,
        bindings[10] as Space),
        BindingClickListener.Listener {

    /**
     * Thirteen slots cover index 12, the highest one cast in the primary constructor.
     */
    constructor(bindingComponent: BindingComponent, root: View)
            : this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds))

    private val _internalCallbackOnClickListener1 : View.OnClickListener
    private val _internalCallbackOnClickListener2 : View.OnClickListener
    // runtime
    private var _dirtyFlags = -0x1L
    private val rootLayout: BannerRootLayout

    init {
        this.buttonsLayout.run { setTag(null) }
        this.primaryButtonText.run { setTag(null) }
        this.secondaryButtonText.run { setTag(null) }
        this.titleText.run { setTag(null) }
        this.messageText.run { setTag(null) }
        this.detailsText.run { setTag(null) }
        this.indicatorImage.run { setTag(null) }
        this.rootLayout = bindings[0] as BannerRootLayout
        this.rootLayout.run { setTag(null) }
        this.endImage.run { setTag(null) }
        // Each bound view's tag is cleared, and the root is tagged with this binding under
        // R.id.dataBinding.
        run { root.setTag(R.id.dataBinding, this) }
        // listeners
        _internalCallbackOnClickListener1 = BindingClickListener(this, 1)
        // Ids 1 and 2 return through _internalCallbackOnClick to pick the root or end-image
        // handler.
        _internalCallbackOnClickListener2 = BindingClickListener(this, 2)
        // invalidateAll
        synchronized(this) {
            // Only 0x2 is set, yet it passes every 0x3 mask, so the first pass binds the whole
            // state and attaches the listeners.
            _dirtyFlags = 0x2L
        }
        requestRebind()
    }

    companion object {
        /**
         * These views have ids but no bound values; their slots 9 to 12 match the casts above.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.marginStart, 9)
            put(R.id.startImageSpace, 10)
            put(com.microblink.library.R.id.spacer, 11)
            put(R.id.endTextBarrier, 12)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; a pending 0x1 is covered because 0x2 passes every 0x3
            // check.
            _dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only id 11 is accepted, and any other id returns false. A null view model is allowed and
     * empties the banner on the next pass.
     */
    override fun setVariable(variableId : Int, variable : Any?) : Boolean {
        var variableSet = true
        when (variableId) {
            // viewModel
            11 -> {
                viewModel = variable as BannerViewModel?
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x1L
                }
                notifyPropertyChanged(11)
                super.requestRebind()
            }
            else -> variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing under the lock means a setVariable during the pass sets a fresh bit
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelIcon: DeepOCREngineOptions.Icon? = null
        var viewModelButtons: CroatiaReferenceParser? = null
        var viewModelHasButtons = false
        var viewModelShowIndicator = false
        var viewModelBackgroundColor: String? = null
        var viewModelTitle: DisplayText? = null
        var viewModelMessage: DisplayText? = null
        var viewModelDetails: DisplayText? = null
        var viewModelContentDescription: String? = null
        var viewModelHasTitle = false
        var viewModelHasMessage = false
        var viewModelHasDetails = false

        // With a null view model or null state, every local keeps its default, so the title,
        // message, details, buttons and indicator all hide.
        if (dirtyFlags and 0x3L != 0L) {
            val state = viewModel?.state
            if (state != null) {
                viewModelTitle = state.title
                viewModelMessage = state.message
                viewModelDetails = state.details
                viewModelContentDescription = state.contentDescription
                viewModelShowIndicator = state.showIndicator
                viewModelBackgroundColor = state.backgroundColor
                viewModelButtons = state.buttons
            }
            viewModelHasTitle = viewModelTitle != null
            viewModelHasMessage = viewModelMessage != null
            viewModelHasDetails = viewModelDetails != null
            viewModelHasButtons = viewModelButtons != null
            // 0x8 and 0x20 mark the button texts as bound, 0x4 and 0x10 as cleared
            if (viewModelHasButtons) {
                // These bits go only into the local copy and choose which button texts are read
                // below.
                dirtyFlags = dirtyFlags or 0x8L or 0x20L
            } else {
                dirtyFlags = dirtyFlags or 0x4L or 0x10L
            }
            viewModelIcon = state?.endAction?.icon
        }

        var viewModelButtonsSecondaryText: String? = null
        if (dirtyFlags and 0x20L != 0L && viewModelButtons != null) {
            viewModelButtonsSecondaryText = viewModelButtons.secondaryText
        }
        var viewModelButtonsPrimaryText: String? = null
        if (dirtyFlags and 0x8L != 0L && viewModelButtons != null) {
            viewModelButtonsPrimaryText = viewModelButtons.primaryText
        }
        // Outside a 0x3 pass the texts are nulled, but the view writes below then do not run.
        if (dirtyFlags and 0x3L != 0L) {
            if (!viewModelHasButtons) {
                viewModelButtonsPrimaryText = null
                viewModelButtonsSecondaryText = null
            }
        } else {
            viewModelButtonsPrimaryText = null
            viewModelButtonsSecondaryText = null
        }

        if (dirtyFlags and 0x3L != 0L) {
            buttonsLayout.visibility = if (viewModelHasButtons) View.VISIBLE else View.GONE
            JsonPropertyDescription.setText(primaryButtonText, viewModelButtonsPrimaryText)
            JsonPropertyDescription.setText(secondaryButtonText, viewModelButtonsSecondaryText)
            ViewBinders.bindText(titleText, viewModelTitle)
            titleText.visibility = if (viewModelHasTitle) View.VISIBLE else View.GONE
            ViewBinders.bindText(messageText, viewModelMessage)
            messageText.visibility = if (viewModelHasMessage) View.VISIBLE else View.GONE
            ViewBinders.bindText(detailsText, viewModelDetails)
            detailsText.visibility = if (viewModelHasDetails) View.VISIBLE else View.GONE
            indicatorImage.visibility = if (viewModelShowIndicator) View.VISIBLE else View.GONE
            // A null colour keeps the previous background; a string Color.parseColor cannot read
            // throws IllegalArgumentException.
            if (viewModelBackgroundColor != null) {
                rootLayout.setBackgroundColor(Color.parseColor(viewModelBackgroundColor))
            }
            ViewBinders.bindIcon(endImage, viewModelIcon, null, null, null)
            if (ViewDataBinding.IconCompatParcelizer >= 4) {
                this.rootLayout.run { setContentDescription(viewModelContentDescription) }
            }
        }
        // Listeners are attached only on a full invalidation. They read the view model at click
        // time, so a new view model needs no new listeners.
        if (dirtyFlags and 0x2L != 0L) {
            rootLayout.setOnClickListener(_internalCallbackOnClickListener1)
            endImage.setOnClickListener(_internalCallbackOnClickListener2)
        }
    }

    /**
     * A null view model, state or action makes the click do nothing. Id 1 sends mainAction and id
     * 2 sends endAction to actionHandler.
     */
    override fun _internalCallbackOnClick(sourceId : Int) {
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val state = viewModel.state
                    if (state != null) {
                        val mainAction = state.mainAction
                        if (mainAction != null) {
                            viewModel.actionHandler.onAction(mainAction)
                        }
                    }
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val state = viewModel.state
                    if (state != null) {
                        val endAction = state.endAction
                        if (endAction != null) {
                            viewModel.actionHandler.onAction(endAction)
                        }
                    }
                    return
                }
            }
        }
    }

    public override fun onFieldChange(localFieldId: Int, field: Any?, fieldId: Int): Boolean {
        // No observable fields are registered, so field changes never request a rebind.
        return false
    }
}
