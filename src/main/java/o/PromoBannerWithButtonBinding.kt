/*
 * Binds a promo-banner presenter's model onto inflated views. mapIds gathers 15 views into an
 * array whose indices the private constructor hands to the base class or keeps in its own fields.
 * setVariable stores the presenter, sets bit 1 of dirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock, reads the model, then sets text,
 * images and visibility, and attaches the click listeners only when bit 2 is set. Each click
 * returns through handleFlag with the id its OnClickListener was built with.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.Space
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerWithButtonPresenter

class PromoBannerWithButtonBinding : DataBindingBase, OnClickListener.Listener {
    private val actionCard: ActionCardView
    private val buttonContainer: ContainerLayout
    private val contentView: android.view.View
    private val footerContainer: android.view.View
    private val imageContainer: StyledTextView
    private val clickListener1: View.OnClickListener
    private val clickListener2: View.OnClickListener

    // Bit 1: presenter changed, bit 2: full rebind requested
    private var dirtyFlags: Long = -1

    /**
     * The 15 is the size of the bindings array, so valid indices run from 0 to 14.
     */
    constructor(component: DataBindingComponent, root: View) : this(component, root, mapIds(component, root, 15, null, ID_VIEWS))

    private constructor(component: DataBindingComponent, root: View, bindings: Array<out Any?>) : super(
        component,
        root,
        bindings[10] as View?,
        bindings[9] as BoundRootView?,
        bindings[13] as ActionCardView?,
        bindings[11] as BannerImageView?,
        bindings[2] as BannerImageView?,
        bindings[8] as BannerImageView?,
        bindings[14] as Space?,
        bindings[12] as StyledTextView?,
        bindings[6] as StyledTextView?,
        bindings[5] as StyledTextView?
    ) {
        this.cardView.tag = null
        this.rootView.tag = null
        this.titleView.tag = null
        this.subtitleView.tag = null
        this.iconView.tag = null
        this.actionCard = bindings[0] as ActionCardView
        this.actionCard.tag = null
        this.buttonContainer = bindings[1] as ContainerLayout
        (this.buttonContainer as ContainerLayout).tag = null
        this.contentView = bindings[3] as View
        this.contentView.tag = null
        this.footerContainer = bindings[4] as View
        (this.footerContainer as android.view.View).tag = null
        this.imageContainer = bindings[7] as StyledTextView
        (this.imageContainer as StyledTextView).tag = null
        this.descriptionView.tag = null
        this.subtitleTextView.tag = null
        this.titleTextView.tag = null
        root.setTag(R.id.dataBinding, this)
        // Id 1 is attached to buttonContainer and runs the model's link action in handleFlag; id 2
        // is attached to rootView and calls presenter.onClick.
        this.clickListener1 = OnClickListener(this, 1)
        this.clickListener2 = OnClickListener(this, 2)
        // Setting only bit 2 makes the first executeBindings both fill the views and attach the
        // listeners.
        synchronized(this) { this.dirtyFlags = 2 }
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        // Any nonzero bit counts as pending; only an exact 0 means nothing is left to bind.
        synchronized(this) { if (this.dirtyFlags == 0L) return false }
        return true
    }

    override fun setVariable(id: Int, value: Any?): Boolean {
        // Only variable id 18 is accepted; other ids return false without touching state.
        if (18 != id) return false
        this.presenter = value as AEPromoBannerWithButtonPresenter?
        synchronized(this) { this.dirtyFlags = this.dirtyFlags or 1 }
        this.notifyPropertyChanged(18)
        super.requestRebind()
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are copied and reset in one locked step, so a bit set by setVariable during
        // binding is kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val presenter: AEAbstractPresenter? = this.presenter
        var buttonLabel: String? = null
        var showContent = false
        var subtitle: StyledText? = null
        var title: StyledText? = null
        var image: ImageModel? = null
        var backgroundImage: ImageModel? = null
        var badgeImage: ImageModel? = null
        var description: StyledText? = null
        var footerText: StyledText? = null
        var hasHeader = false
        var showBadge = false
        var hideContent = false
        // Either bit reloads from the model; with a null presenter or model every value stays null
        // or false, so text and images are cleared and the header and badge views are gone.
        if ((dirtyFlags and 3).compareTo(0L) != 0) {
            // A non-null model of another type makes this cast throw ClassCastException.
            val state = presenter?.model as PromoBannerModel?
            var buttonAction: BaseModel? = null
            var headerText: String? = null
            if (state != null) {
                title = state.title
                image = state.image
                description = state.description
                footerText = state.footerText
                headerText = state.headerText
                backgroundImage = state.backgroundImage
                badgeImage = state.badgeImage
                showContent = state.showContent
                subtitle = state.subtitle
                buttonAction = state.buttonAction
            }
            hasHeader = headerText != null
            showBadge = badgeImage != null
            // footerContainer is shown exactly when contentView is hidden, and the reverse.
            hideContent = !showContent
            if ((dirtyFlags and 3).compareTo(0L) != 0) {
                dirtyFlags = dirtyFlags or if (showBadge) 8L else 4L
            }
            buttonLabel = buttonAction?.label
        }
        // The badge view shows only when both a badge image and header text exist; for example, a
        // badge with a null headerText leaves titleView gone.
        val bannerVisible = if ((dirtyFlags and 3).compareTo(0L) != 0 && showBadge) hasHeader else false
        if ((dirtyFlags and 3).compareTo(0L) != 0) {
            // 0 is View.VISIBLE and 8 is View.GONE; cardView and descriptionView both follow
            // hasHeader.
            this.cardView.visibility = if (hasHeader) 0 else 8
            TextViewBindings.setText(this.rootView, buttonLabel)
            this.titleView.visibility = if (bannerVisible) 0 else 8
            ViewBindings.loadImage(this.titleView, badgeImage, null, null, null)
            ViewBindings.loadImage(this.subtitleView, backgroundImage, null, null, null)
            ViewBindings.loadImage(this.iconView, image, null, null, null)
            this.contentView.visibility = if (showContent) 0 else 8
            this.footerContainer.visibility = if (hideContent) 0 else 8
            ViewBindings.setStyledText(this.imageContainer, footerText)
            ViewBindings.setStyledText(this.descriptionView, description)
            this.descriptionView.visibility = if (hasHeader) 0 else 8
            ViewBindings.setStyledText(this.subtitleTextView, subtitle)
            ViewBindings.setStyledText(this.titleTextView, title)
        }
        // setVariable sets only bit 1, so a new presenter reuses the listeners already attached
        // instead of attaching them again.
        if ((dirtyFlags and 2).compareTo(0L) != 0) {
            this.rootView.setOnClickListener(this.clickListener2)
            this.buttonContainer.setOnClickListener(this.clickListener1)
        }
    }

    override fun handleFlag(index: Int) {
        when (index) {
            0x1 -> {
                val presenter: AEAbstractPresenter? = this.presenter
                if (presenter != null) {
                    // The model is cast without a check here; a null linkAction makes the click do
                    // nothing.
                    val link = (presenter.model as PromoBannerModel).linkAction
                    if (link != null) presenter.actionHandler.handleRead(link)
                }
            }

            0x2 -> {
                val presenter = this.presenter
                if (presenter != null) presenter.onClick()
            }
        }
    }

    /**
     * Returning false means no field change is handled here.
     */
    override fun handleFlagWithArgs(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

    companion object {
        // Layout ids without a binding expression, mapped to their index in the bindings array
        private val ID_VIEWS = SparseIntArray().also {
            // These two ids map to indices 13 and 14, the ActionCardView and Space passed to the
            // base constructor.
            it.put(R.id.cv_action, 13)
            it.put(R.id.spaceBottomStart, 14)
        }
    }
}
