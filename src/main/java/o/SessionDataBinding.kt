/*
 * Binds a promo banner presenter's model to a clickable frame that holds a badge and two text
 * views, and forwards clicks on the frame to the presenter's action handler. The constructor sets
 * bit 0x2, and setVariable for id 18 stores the presenter and sets bit 0x1. executeBindings reads
 * and clears both bits under the lock. When either bit is set it binds the model's icon, title and
 * subtitle, and it attaches the single click listener only when bit 0x2 is set.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerPresenter

class SessionDataBinding private constructor(
    inclusion: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SignalDataBinding(
    inclusion,
    view,
    bindings[4] as LinearLayout?
), ClickHandler.Handler {

    // 0x1: presenter changed, 0x2: click listener still to be attached
    private var _dirtyFlags: Long = -0x1

    private val frameLayout: FrameLayout
    private val badgeView: ImageView
    private val firstButton: PromoTextView
    private val secondButton: PromoTextView

    private val mCallback: View.OnClickListener

    constructor(inclusion: DataBindingComponent?, view: View) : this(
        inclusion,
        view,
        mapBindings(inclusion, view, 5, null, sViewsWithIds)
    )

    /**
     * Takes indices 0 to 3 of the mapped array as this class's own views and clears their tags
     * before registering the binding on the root view.
     */
    init {
        val binding = bindings
        frameLayout = binding[0] as FrameLayout
        frameLayout.tag = null
        badgeView = binding[1] as ImageView
        badgeView.tag = null
        firstButton = binding[2] as PromoTextView
        firstButton.tag = null
        secondButton = binding[3] as PromoTextView
        secondButton.tag = null
        view.setTag(R.id.dataBinding, this)
        mCallback = ClickHandler(this, 1)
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
     * Only variable id 18 is accepted; other ids return false and leave the presenter and flags
     * untouched.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var isSuccess = false
        if (18 == variableId) {
            mPresenter = value as AEPromoBannerPresenter?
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
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        val presenter = mPresenter
        // After construction the flags are 2, so (3 and 2) != 0 holds and the views are bound even
        // with a null presenter. In that case the icon, title and subtitle all reach the adapters
        // as null.
        val hasId = 3L and dirtyFlags != 0L
        if (hasId) {
            val presenterUiState = presenter?.model as PromoBanner?
            if (presenterUiState != null) {
                presenterUiStateAsi = presenterUiState.icon
                presenterUiStateAhi = presenterUiState.title
                presenterUiStateAa = presenterUiState.subtitle
            }
        }

        // Only the constructor sets bit 0x2, so the frame's listener is attached once, on the
        // first pass.
        if (dirtyFlags and 2L != 0L) {
            this.frameLayout.setOnClickListener(this.mCallback)
        }
        if (hasId) {
            BindingAdapters.bindDetails(this.badgeView, presenterUiStateAsi, null, null, null)
            BindingAdapters.bindValue(this.firstButton, presenterUiStateAhi)
            BindingAdapters.bindValue(this.secondButton, presenterUiStateAa)
        }
    }

    /**
     * There is only one listener, so viewId is ignored. Nothing happens when no presenter is set
     * or when the model has no action.
     */
    override fun onClick(viewId: Int) {
        val nullableResult = mPresenter
        if (nullableResult != null) {
            val action = (nullableResult.model as PromoBanner).action
            if (action != null) {
                nullableResult.actionHandler.handleAction(action)
            }
        }
    }

    companion object {

        private val sViewsWithIds = SparseIntArray()

        init {
            // Maps R.id.container to binding index 4, which is the slot passed to the superclass
            // constructor. mapBindings fills a five-element array.
            sViewsWithIds.put(R.id.container, 4)
        }
    }
}
