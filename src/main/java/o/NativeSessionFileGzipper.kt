/*
 * Binds an item view model to a row layout and forwards presses of its action button. The
 * constructor pulls views out of the inflated hierarchy, hands most of them to the superclass,
 * keeps the action button and schedules a first binding. setVariable stores the view model and
 * marks it dirty. executeBindings takes and clears the dirty flags under the lock, copies the
 * item's fields into texts and images, hides views whose value is null, and attaches the click
 * listener only on the first pass. onFieldChange(sourceId) throttles presses using a time kept on
 * the view model, then passes the item's action to the view model's handler.
 */
package o

import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import hr.telleza.android.jimba.mUCI.si.R

class NativeSessionFileGzipper : InstallerPackageNameProvider, ClickCallback.Listener {
    // Bit 0: view model changed, bit 1: initial binding pending.
    private var mDirtyFlags: Long = -1L

    /**
     * Taken from slot 1 of the bindings array rather than passed to the superclass, so this class
     * owns its tag, background and listener.
     */
    private val actionButton: ActionButtonView

    /**
     * Built once with id 1 and attached only on the initial binding pass, so rebinding a new view
     * model keeps the same listener.
     */
    private val mCallback: View.OnClickListener

    constructor(bindingComponent: BindingComponent, view: View) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 16, null, sIncludes)
    )

    /**
     * Slots 12 to 15 are filled through the sIncludes id table; the other slots come from
     * mapBindings walking the tagged views.
     */
    private constructor(bindingComponent: BindingComponent, view: View, bindings: Array<Any?>) : super(
        bindingComponent,
        view,
        bindings[7] as BoundTextView?,
        bindings[15] as BarrierView?,
        bindings[8] as IconView?,
        bindings[12] as LinearLayout?,
        bindings[2] as BoundTextView?,
        bindings[3] as BoundTextView?,
        bindings[13] as LinearLayout?,
        bindings[4] as BoundTextView?,
        bindings[5] as BoundTextView?,
        bindings[9] as BoundTextView?,
        bindings[10] as BoundTextView?,
        bindings[11] as BoundTextView?,
        bindings[6] as ImageView?,
        bindings[0] as RootLayout?,
        bindings[14] as Space?
    ) {
        titleView.setTag(null)
        actionIconView.setTag(null)
        labelView.setTag(null)
        subtitleView.setTag(null)
        referenceView.setTag(null)
        referenceDetailView.setTag(null)
        descriptionView.setTag(null)
        detailsView.setTag(null)
        noteView.setTag(null)
        statusIconView.setTag(null)
        rootLayout.setTag(null)
        actionButton = bindings[1] as ActionButtonView
        actionButton.setTag(null)
        // Stores this binding on the root view under the data binding id so it can be found from
        // that view.
        view.setTag(R.id.dataBinding, this)
        mCallback = ClickCallback(this, 1)
        synchronized(this) {
            // Leaves only the initial-binding bit set, so the first executeBindings both fills the
            // views and attaches the click listener.
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled = true
        // Any other variable id is refused and returns false without touching the flags.
        if (11 == variableId) {
            mViewModel = variable as ActionItemViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(11)
            super.requestRebind()
        } else {
            handled = false
        }
        return handled
    }

    override fun executeBindings() {
        // The flags are copied and cleared in one locked step, so a setVariable that runs during
        // binding marks a fresh pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel: AnalyticsDeferredProxy? = mViewModel
        val changed = dirtyFlags and 3L
        var statusIcon: ImageSource? = null
        var reference: CroatiaReferenceParser? = null
        var label: TextResource? = null
        var note: TextResource? = null
        var backgroundColor: String? = null
        var actionIcon: ImageSource? = null
        var description: TextResource? = null
        var subtitle: TextResource? = null
        var details: TextResource? = null
        var title: String? = null
        var hasStatusIcon = false
        var hasDescription = false
        var hasDetails = false
        var hasTitle = false
        var hasNote = false
        var hasReference = false
        var hasSubtitle = false
        if (changed != 0L) {
            // With no view model or no item, every value stays null and every optional view below
            // is hidden.
            val item = if (viewModel != null) viewModel.item as ItemDetails? else null
            var action: ActionItem? = null
            if (item != null) {
                action = item.action
                description = item.description
                details = item.details
                title = item.title
                note = item.note
                backgroundColor = item.backgroundColor
                reference = item.reference
                label = item.label
                subtitle = item.subtitle
                statusIcon = item.statusIcon
            }
            actionIcon = action?.icon
            hasDescription = description != null
            hasDetails = details != null
            hasTitle = title != null
            hasNote = note != null
            hasReference = reference != null
            hasSubtitle = subtitle != null
            hasStatusIcon = statusIcon != null
            if (changed != 0L) {
                if (hasReference) {
                    // The flags that allow reading the reference texts are set only when a
                    // reference exists. Otherwise both texts stay null.
                    dirtyFlags = dirtyFlags or 8L or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 4L or 0x10L
                }
            }
        }
        var secondaryText: String? = null
        if ((dirtyFlags and 0x20L) != 0L && reference != null) {
            secondaryText = reference.secondaryText
        }
        var primaryText: String? = null
        if ((dirtyFlags and 8L) != 0L && reference != null) {
            primaryText = reference.primaryText
        }
        // If nothing relevant changed, both texts are cleared even if a reference was read. They
        // are only written inside the changed block anyway.
        if (changed != 0L) {
            if (!hasReference) {
                primaryText = null
                secondaryText = null
            }
        } else {
            primaryText = null
            secondaryText = null
        }
        if (changed != 0L) {
            JsonPropertyDescription.write(titleView, title)
            // 0 and 8 are View.VISIBLE and View.GONE, so an absent value takes up no space in the
            // layout.
            titleView.visibility = if (hasTitle) 0 else 8
            BindingAdapters.setImage(actionIconView, actionIcon, null, null, null)
            BindingAdapters.setText(labelView, label)
            BindingAdapters.setText(subtitleView, subtitle)
            subtitleView.visibility = if (hasSubtitle) 0 else 8
            JsonPropertyDescription.write(referenceView, primaryText)
            referenceView.visibility = if (hasReference) 0 else 8
            JsonPropertyDescription.write(referenceDetailView, secondaryText)
            referenceDetailView.visibility = if (hasReference) 0 else 8
            BindingAdapters.setText(descriptionView, description)
            descriptionView.visibility = if (hasDescription) 0 else 8
            BindingAdapters.setText(detailsView, details)
            detailsView.visibility = if (hasDetails) 0 else 8
            BindingAdapters.setText(noteView, note)
            noteView.visibility = if (hasNote) 0 else 8
            statusIconView.visibility = if (hasStatusIcon) 0 else 8
            BindingAdapters.setImage(statusIconView, statusIcon, null, null, null)
            // Without a colour the button keeps its previous background. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            if (backgroundColor != null) {
                actionButton.setBackgroundColor(Color.parseColor(backgroundColor))
            }
        }
        if ((dirtyFlags and 2L) != 0L) {
            actionButton.setOnClickListener(mCallback)
        }
    }

    override fun onFieldChange(sourceId: Int) {
        val viewModel: ActionItemViewModel? = mViewModel
        var handleClick = true
        if (viewModel != null) {
            val debouncer: ClickDebouncer = viewModel.clickDebouncer
            // Example: with the last handled click at 10,000 ms, a press at 10,900 gives 900,
            // which is not over 1001, so it is dropped and the stored time stays 10,000. A press
            // at 11,200 gives 1200, so it is handled and stored.
            val currentTimeMillis = System.currentTimeMillis()
            // Clicks within about a second of the previous one are ignored.
            if (currentTimeMillis - debouncer.lastClickTime > 1001L) {
                debouncer.lastClickTime = currentTimeMillis
            } else {
                handleClick = false
            }
            if (handleClick) {
                val item = viewModel.item as ItemDetails?
                if (item != null) {
                    val action = item.action
                    if (action != null) {
                        viewModel.actionHandler.onActionClicked(action)
                    }
                }
            }
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // Returning false for every field means no observed field change marks these bindings
        // dirty.
        return false
    }

    companion object {
        private val sIncludes = SparseIntArray()

        /**
         * Maps layout ids to the bindings array slots 12 to 15 that the private constructor casts.
         */
        init {
            sIncludes.put(R.id.containerActions, 12)
            sIncludes.put(R.id.date, 13)
            sIncludes.put(R.id.marginStart, 14)
            sIncludes.put(R.id.barrierEnd, 15)
        }
    }
}
