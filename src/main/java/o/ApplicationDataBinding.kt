/*
 * Binds a compact promo banner presenter's model to a prebuilt view hierarchy and sends two kinds
 * of click back to the presenter's action handler. setVariable stores the presenter and sets bit
 * 0x1, and the constructor sets bit 0x2. requestRebind leads to executeBindings, which reads and
 * clears both flags under the lock before it touches any view. Either bit pushes the model's
 * details, values and secondary-action state into the views, but only bit 0x2 attaches the click
 * listeners. onClick maps listener id 1 to the model's action and id 2 to its secondary action.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.Space
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerCompactPresenter

/**
 * The private constructor receives the view array from mapBindings. Indices 0 to 5, 7 and 8 go to
 * the superclass, and index 6 is kept here as the action button.
 */
class ApplicationDataBinding private constructor(
    inclusion: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : DeviceDataBinding(
    inclusion,
    view,
    bindings[4] as PromoImageView?,
    bindings[7] as PromoContainer?,
    bindings[1] as PromoImageView?,
    bindings[3] as PromoImageView?,
    bindings[0] as PromoCardView?,
    bindings[2] as Space?,
    bindings[8] as Space?,
    bindings[5] as PromoTextView?
), ClickHandler.Handler {

    // 0x1: presenter changed, 0x2: click listeners still to be attached
    private var _dirtyFlags: Long = -0x1

    private val actionButton: PromoTextView

    /**
     * Listener id 1 is attached to headerView and fires the model's action. Listener id 2 is
     * attached to titleView and fires its secondary action.
     */
    private val mCallback1: View.OnClickListener
    private val mCallback2: View.OnClickListener

    constructor(inclusion: DataBindingComponent?, view: View) : this(
        inclusion,
        view,
        mapBindings(inclusion, view, 9, null, sViewsWithIds)
    )

    /**
     * Clears each bound view's tag and registers this binding on the root view. It then sets only
     * bit 0x2, so the first executeBindings attaches the listeners along with the initial values.
     */
    init {
        this.titleView.tag = null
        this.subtitleView.tag = null
        this.descriptionView.tag = null
        actionButton = bindings[6] as PromoTextView
        actionButton.tag = null
        this.headerView.tag = null
        this.imageView.tag = null
        this.footerView.tag = null
        view.setTag(R.id.dataBinding, this)
        mCallback1 = ClickHandler(this, 1)
        mCallback2 = ClickHandler(this, 2)
        synchronized(this) {
            _dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return _dirtyFlags != 0L
        }
    }

    /**
     * Only variable id 18 is accepted; any other id returns false and leaves the presenter and
     * flags unchanged.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var isSuccess = false
        if (18 == variableId) {
            mPresenter = value as AEPromoBannerCompactPresenter?
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x1
            }
            notifyPropertyChanged(18)
            super.requestRebind()
            isSuccess = true
        }
        return isSuccess
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var presenterUiStateAsi: Details? = null
        var presenterUiStateAhi: ObservableValue? = null
        var presenterUiStateAa: ObservableValue? = null
        var presenterUiStateAdi: Details? = null
        var presenterUiStateAf: ObservableModel? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val presenter = mPresenter
        // Reads as (3 and flags) != 0, so either bit rebinds values. After construction the flags
        // are 2, and 3 and 2 gives 2, so the views are bound even before any presenter is set.
        val hasId = 3L and dirtyFlags != 0L
        var hasAction = false
        var showImage = false
        if (hasId) {
            val presenterUiState = presenter?.model as CompactPromoBanner?
            if (presenterUiState != null) {
                presenterUiStateAdi = presenterUiState.primaryDetails
                presenterUiStateAhi = presenterUiState.primaryValue
                presenterUiStateAsi = presenterUiState.secondaryDetails
                presenterUiStateAa = presenterUiState.secondaryValue
                presenterUiStateAf = presenterUiState.secondaryAction
            }
            // With no model or no secondary action, hasAction is false and showImage is true, so
            // titleView is hidden and imageView shown. A model with a secondary action flips both.
            hasAction = presenterUiStateAf != null
            showImage = presenterUiStateAf == null
        }

        // Bit 0x2 is set only by the constructor, so the listeners are attached on the first pass
        // and not again after later presenter changes.
        if (dirtyFlags and 2L != 0L) {
            this.titleView.setOnClickListener(this.mCallback2)
            this.headerView.setOnClickListener(this.mCallback1)
        }
        if (hasId) {
            this.titleView.visibility = if (hasAction) View.VISIBLE else View.GONE
            BindingAdapters.bindDetails(this.subtitleView, presenterUiStateAsi, null, null, null)
            BindingAdapters.bindDetails(this.descriptionView, presenterUiStateAdi, null, null, null)
            BindingAdapters.bindValue(actionButton, presenterUiStateAa)
            this.imageView.visibility = if (showImage) View.VISIBLE else View.GONE
            BindingAdapters.bindValue(this.footerView, presenterUiStateAhi)
        }
    }

    override fun onClick(viewId: Int) {
        when (viewId) {
            1 -> {
                val presenter = this.mPresenter
                if (presenter != null) {
                    val dynamicUiState: PromoBanner? = presenter.model as CompactPromoBanner?
                    if (dynamicUiState != null) {
                        val nullableResult = dynamicUiState.action
                        if (nullableResult != null) {
                            presenter.actionHandler.handleAction(nullableResult)
                        }
                    }
                }
            }

            2 -> {
                val presenter = this.mPresenter
                if (presenter != null) {
                    val dynamicUiState = presenter.model as CompactPromoBanner?
                    if (dynamicUiState != null) {
                        val nullableResult = dynamicUiState.secondaryAction
                        if (nullableResult != null) {
                            presenter.actionHandler.handleAction(nullableResult)
                        }
                        return
                    }
                }
            }
        }
    }

    companion object {

        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.container, 7)
            sViewsWithIds.put(R.id.spaceStart, 8)
        }
    }
}
