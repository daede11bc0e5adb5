package app

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

// The views of the scan review's layout under the names its binding (ReviewBindingImpl) takes them by.
typealias StyledButton = o.StyledButton
typealias StyledImageView = o.StyledImageView
typealias StyledTextView = o.StyledTextView
typealias AppToolbar = o.AppToolbar
typealias RootLayout = o.RootLayout
typealias CardContainerView = androidx.cardview.widget.CardView
typealias PortraitScale = o.PortraitScale
typealias TextBindingAdapter = o.BindingAdapters

/** A text content (a styled text) shown in a text view. */
object TextContentBindingAdapter {
    fun setContent(view: View, content: TextContent?) = o.BindingAdapters.setText(view, content)
}

/**
 * What the scan review shows (the state of its screen): a title, a subtitle when there is one, a content
 * text and the action of its button, which carries the button's label.
 */
interface ReviewState {
    val portraitScale: PortraitScale?
    val title: String?
    val subtitle: String?
    val content: TextContent?
}

/** The screen the scan review's layout is bound to: its state, and what its button does. */
interface PersistedImageFragment {
    val state: Any?

    fun onActionClicked(action: PortraitScale?)
}

/**
 * Base of the scan review's binding (layout fragment_adaptive_screen_review_id): its toolbar, the top
 * texts, the card with the scanned image, the content text and the button at the bottom; its variable is
 * the screen (imageFragment).
 */
abstract class ReviewBinding(
    component: DataBindingComponent?, root: View,
    @JvmField val bottomContainer: LinearLayout,
    @JvmField val actionButton: StyledButton,
    @JvmField val imgReview: StyledImageView,
    @JvmField val recognizerCardView: CardContainerView,
    @JvmField val formattedText: StyledTextView,
    @JvmField val primaryText: StyledTextView,
    @JvmField val toolbar: AppToolbar,
    @JvmField val topContainer: LinearLayout,
) : ViewDataBinding(component, root, 0) {
    @JvmField
    protected var imageFragment: PersistedImageFragment? = null

    abstract fun setImageFragment(Variable: PersistedImageFragment?)

    // Generated bindings mark every binding dirty here; this one binds again from its variable.
    override fun invalidateAll() = requestRebind()
}
