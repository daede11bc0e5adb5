/*
 * Binds a square promo banner presenter's model to a card of labels and images, and forwards
 * clicks on the container to the presenter's action handler. The constructor sets bit 0x2, and
 * setVariable for id 18 stores the presenter and sets bit 0x1. executeBindings reads and clears
 * the flags under the lock. When either bit is set it binds seven model fields and shows most
 * views only when their field is non-null. The click listener is attached only while bit 0x2 is
 * set, after the values are bound.
 */
package o

import android.view.View
import android.widget.Space
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerSquarePresenter

/**
 * Indices 3 to 10 of the mapped array go to the superclass, and indices 0 to 2 are kept here.
 */
class ThreadDataBinding private constructor(
    inclusion: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ReportDataBinding(
    inclusion,
    view,
    bindings[8] as PromoImageView?,
    bindings[5] as PromoImageView?,
    bindings[9] as Space?,
    bindings[6] as Space?,
    bindings[10] as PromoLabelView?,
    bindings[7] as PromoLabelView?,
    bindings[4] as PromoLabelView?,
    bindings[3] as PromoLabelView?
), ClickHandler.Handler {

    // 0x1: presenter changed, 0x2: click listener still to be attached
    private var _dirtyFlags: Long = -0x1

    private val actionButton: PromoCardView
    private val labelView: PromoImageView
    private val ctaButton: PromoContainer

    private val mCallback: View.OnClickListener

    /**
     * Unlike the other bindings, this one passes no id-to-index map to mapBindings; the array has
     * eleven slots.
     */
    constructor(inclusion: DataBindingComponent?, view: View) : this(
        inclusion,
        view,
        mapBindings(inclusion, view, 11, null, null)
    )

    /**
     * Clears the tags of all eleven mapped views, including the three kept here, and registers the
     * binding on the root view before the first rebind.
     */
    init {
        titleView.tag = null
        descriptionView.tag = null
        actionButton = bindings[0] as PromoCardView
        actionButton.tag = null
        labelView = bindings[1] as PromoImageView
        labelView.tag = null
        ctaButton = bindings[2] as PromoContainer
        ctaButton.tag = null
        this.subtitleView.tag = null
        this.captionView.tag = null
        this.headerView.tag = null
        this.footerView.tag = null
        this.badgeView.tag = null
        this.imageView.tag = null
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
     * Only id 18 is accepted; other ids return false without touching the presenter or flags.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = false
        if (18 == variableId) {
            mPresenter = value as AEPromoBannerSquarePresenter?
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x1
            }
            notifyPropertyChanged(18)
            super.requestRebind()
            variableSet = true
        }
        return variableSet

    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var presenterUiStateAhi: ObservableValue? = null
        var tertiaryValue: ObservableValue? = null
        var quaternaryValue: ObservableValue? = null
        var quinaryValue: ObservableValue? = null
        var presenterUiStateAsi: Details? = null
        var primaryDetails: EngineOptions? = null
        var tertiaryDetails: EngineOptions? = null
        val dirtyFlags_0: Long
        synchronized(this) {
            dirtyFlags_0 = _dirtyFlags
            _dirtyFlags = 0
        }
        val presenter = mPresenter
        // After construction the flags are 2, so (3 and 2) != 0 holds and the first pass binds
        // values even with no presenter. Every field is then null, and each toggled view is set to
        // GONE.
        val hasId = 3L and dirtyFlags_0 != 0L
        var hasQuinaryValue = false
        var hasPrimaryValue = false
        var hasPrimaryDetails = false
        var hasTertiaryDetails = false
        var hasTertiaryValue = false
        var hasQuaternaryValue = false
        if (hasId) {
            val presenterUiState = presenter?.model as SquarePromoBanner?
            if (presenterUiState != null) {
                presenterUiStateAhi = presenterUiState.primaryValue
                presenterUiStateAsi = presenterUiState.secondaryDetails
                primaryDetails = presenterUiState.primaryDetails
                tertiaryDetails = presenterUiState.tertiaryDetails
                tertiaryValue = presenterUiState.tertiaryValue
                quaternaryValue = presenterUiState.quaternaryValue
                quinaryValue = presenterUiState.quinaryValue
            }
            hasPrimaryValue = presenterUiStateAhi != null
            hasPrimaryDetails = primaryDetails != null
            hasTertiaryDetails = tertiaryDetails != null
            hasTertiaryValue = tertiaryValue != null
            hasQuaternaryValue = quaternaryValue != null
            hasQuinaryValue = quinaryValue != null
        }

        if (hasId) {
            // titleView and subtitleView both follow tertiaryDetails, and descriptionView and
            // captionView both follow primaryDetails, so each pair is shown or hidden together.
            // Only the first view of each pair receives the details.
            this.titleView.visibility = if (hasTertiaryDetails) View.VISIBLE else View.GONE
            BindingAdapters.bindDetails(this.titleView, tertiaryDetails, null, null, null)
            this.descriptionView.visibility = if (hasPrimaryDetails) View.VISIBLE else View.GONE
            BindingAdapters.bindDetails(this.descriptionView, primaryDetails, null, null, null)
            // labelView gets secondaryDetails but keeps its visibility, because nothing checks
            // that field.
            BindingAdapters.bindDetails(this.labelView, presenterUiStateAsi, null, null, null)
            this.subtitleView.visibility = if (hasTertiaryDetails) View.VISIBLE else View.GONE
            this.captionView.visibility = if (hasPrimaryDetails) View.VISIBLE else View.GONE
            BindingAdapters.bindValue(this.headerView, tertiaryValue)
            this.headerView.visibility = if (hasTertiaryValue) View.VISIBLE else View.GONE
            BindingAdapters.bindValue(this.footerView, quinaryValue)
            this.footerView.visibility = if (hasQuinaryValue) View.VISIBLE else View.GONE
            BindingAdapters.bindValue(this.badgeView, quaternaryValue)
            this.badgeView.visibility = if (hasQuaternaryValue) View.VISIBLE else View.GONE
            BindingAdapters.bindValue(this.imageView, presenterUiStateAhi)
            this.imageView.visibility = if (hasPrimaryValue) View.VISIBLE else View.GONE
        }
        // Runs after the value bindings, and only on the first pass, because later passes come
        // from setVariable, which sets bit 0x1 only.
        if (dirtyFlags_0 and 2L != 0L) {
            this.ctaButton.setOnClickListener(this.mCallback)
        }
    }

    /**
     * The single listener ignores viewId. Nothing happens without a presenter or when the model
     * has no action.
     */
    override fun onClick(viewId: Int) {
        val nullableResult = mPresenter
        if (nullableResult != null) {
            val action = (nullableResult.model as SquarePromoBanner).action
            if (action != null) {
                nullableResult.actionHandler.handleAction(action)
            }
        }
    }
}
