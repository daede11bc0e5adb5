/*
 * Binds a review layout to a PersistedImageFragment whose state is read as a ReviewState; the
 * title, subtitle, formatted content and action button label all come from that state. Setting the
 * fragment marks bit 0x1 dirty and requests a rebind. The constructor marks bit 0x2, so the first
 * executeBindings also attaches the click listener. A click on the action button reaches
 * onBindingClick, which hands the state's portraitScale back to the fragment.
 */
package app

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import android.widget.LinearLayout
import hr.telleza.android.jimba.mUCI.si.R
import o.BindingClickListener

class ReviewBindingImpl private constructor(
        _bindingComponent: DataBindingComponent?, _root: View, bindings: Array<Any?>
) : ReviewBinding(
        _bindingComponent, _root,
        bindings[9] as LinearLayout,
        bindings[4] as StyledButton,
        bindings[8] as StyledImageView,
        bindings[7] as CardContainerView,
        bindings[3] as StyledTextView,
        bindings[1] as StyledTextView,
        bindings[6] as AppToolbar,
        bindings[5] as LinearLayout
), BindingClickListener.Listener {
    /**
     * Bit 0x1 means the fragment changed and bit 0x2 means listener setup is pending. init
     * replaces this starting value before any binding runs.
     */
    private var dirtyFlags: Long = -1
    private val firstChildView: RootLayout
    private val thirdChildView: StyledTextView
    private val clickListener: android.view.View.OnClickListener

    constructor(_bindingComponent: DataBindingComponent?, _root: View) :
            this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, null, sViewsWithIds))

    init {
        actionButton.setTag(null)
        firstChildView = bindings[0] as RootLayout
        firstChildView.setTag(null)
        thirdChildView = bindings[2] as StyledTextView
        thirdChildView.setTag(null)
        formattedText.setTag(null)
        primaryText.setTag(null)
        _root.setTag(R.id.dataBinding, this)
        clickListener = BindingClickListener(this, 1)
        synchronized(this) {
            // Only 0x2 is set here, and the 0x3 mask overlaps it, so the first pass also fills the
            // texts from the fragment, giving nulls when none is set yet.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 20 is accepted; any other id returns false and changes nothing.
        if (20 == variableId) {
            setImageFragment(variable as PersistedImageFragment?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setImageFragment(Variable: PersistedImageFragment?) {
        imageFragment = Variable
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun executeBindings() {
        var bootstrapVar: Long
        synchronized(this) {
            // Flags are read and cleared under the lock, so a fragment set while this runs marks
            // 0x1 again and causes another pass rather than being lost.
            bootstrapVar = dirtyFlags
            dirtyFlags = 0
        }
        val update: PersistedImageFragment? = imageFragment
        var actionLabel: String? = null
        var content: TextContent? = null
        var title: String? = null
        var subtitle: String? = null
        var androidTextVideoButtonVisible = false
        // With no fragment or a null state every value stays null, so all texts are cleared and
        // the subtitle view is hidden.
        if ((bootstrapVar and 0x3L) != 0L) {
            val state = if (update != null) update.state as ReviewState? else null
            var portraitScale: PortraitScale? = null
            if (state != null) {
                portraitScale = state.portraitScale
                title = state.title
                subtitle = state.subtitle
                content = state.content
            }
            if (portraitScale != null) {
                actionLabel = portraitScale.label
            }
            // For example, subtitle "x" gives true and VISIBLE, while a null subtitle gives false
            // and GONE.
            androidTextVideoButtonVisible = subtitle != null
        }
        if ((bootstrapVar and 0x2L) != 0L) {
            actionButton.setOnClickListener(clickListener)
        }
        if ((bootstrapVar and 0x3L) != 0L) {
            TextBindingAdapter.setText(actionButton, actionLabel)
            TextBindingAdapter.setText(thirdChildView, subtitle)
            // Hidden only when the visibility flag is explicitly false
            val visible: Boolean? = androidTextVideoButtonVisible
            thirdChildView.visibility = if (visible != null && !visible) View.GONE else View.VISIBLE
            TextContentBindingAdapter.setContent(formattedText, content)
            TextBindingAdapter.setText(primaryText, title)
        }
    }

    override fun onBindingClick(index: Int, view: View) {
        // The fragment is read when the click happens, so a later setImageFragment takes effect
        // without reattaching the listener.
        val update = imageFragment
        if (update != null) {
            val stateVar = (update.state as ReviewState).portraitScale
            update.onActionClicked(stateVar)
        }
    }

    override fun onFieldChange(sourceId: Int, callbacks: Any?, index: Int): Boolean  {
        return false
    }

    companion object {
        private val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.topContainer, 5)
            sViewsWithIds.put(R.id.toolbar, 6)
            sViewsWithIds.put(R.id.recognizerCardView, 7)
            sViewsWithIds.put(R.id.imgReview, 8)
            sViewsWithIds.put(R.id.bottomContainer, 9)
        }
    }
}
