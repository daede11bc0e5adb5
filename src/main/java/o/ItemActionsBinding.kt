/*
 * Binds an ActionsListItem, held in ratingHandler, to an action row made of three text lines, a
 * reference block with title and subtitle, an indicator, an icon and a clickable wrapper.
 * setVariable stores the item and sets dirty bit 1, and the init block sets bit 2; both then
 * request a rebind. executeBindings takes and clears the flags, reads the row's ActionsItem data,
 * using empty defaults when it is missing, and pushes text, visibility, image, background and
 * content description onto the views. Clicks on the icon and the wrapper carry source ids 2 and 1
 * into handleFieldChange, which forwards the matching action to the item's listener.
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

/**
 * Each view argument is read from the array that mapBindings fills, and slots 10 to 14 are the
 * ones registered in sViewsWithIds: slot 10 is containerActions and slot 14 is endTextBarrier.
 */
class ItemActionsBinding private constructor(bindingComponent: BindingComponent, view: View, bindings: Array<Any?>) : ItemActionsBindingBase(bindingComponent, view, bindings[10] as LinearLayout?, bindings[2] as LinearLayout?, bindings[3] as ActionTextView?, bindings[4] as ActionTextView?, bindings[7] as ActionTextView?, bindings[8] as ActionTextView?, bindings[9] as ActionTextView?, bindings[14] as BarrierView?, bindings[6] as ImageView?, bindings[0] as ActionRootLayout?, bindings[11] as Space?, bindings[13] as Space?, bindings[5] as ImageView?, bindings[12] as Space?, bindings[1] as ActionContentLayout?), CallbackClickListener.Listener {
    /**
     * Set on the icon view during the initial bind, with source id 2.
     */
    private val mCallback1: View.OnClickListener

    /**
     * Set on the wrapper view during the initial bind, with source id 1.
     */
    private val mCallback2: View.OnClickListener

    // Bit 1: list item variable changed, bit 2: initial bind
    private var mDirtyFlags: Long = -1L

    /**
     * Asks mapBindings for 15 slots, enough for the highest index, 14, used in the primary
     * constructor.
     */
    constructor(bindingComponent: BindingComponent, view: View) : this(bindingComponent, view, mapBindings(bindingComponent, view, 15, null, sViewsWithIds)) {
    }

    /**
     * The captured views have their tags reset to null, and the root view's dataBinding tag points
     * back to this binding.
     */
    init {
        mSearchResultView.setTag(null as Any?)
        mMediaItemView.setTag(null as Any?)
        mBarBoundsView.setTag(null as Any?)
        mItemReceiverView.setTag(null as Any?)
        mDescriptionView.setTag(null as Any?)
        mMetadataView1.setTag(null as Any?)
        mRatingView.setTag(null as Any?)
        mDescriptionView1.setTag(null as Any?)
        mMetadataView.setTag(null as Any?)
        mResultWrapperView.setTag(null as Any?)
        view.setTag(R.id.dataBinding, this)
        mCallback1 = CallbackClickListener(this, 2)
        mCallback2 = CallbackClickListener(this, 1)
        synchronized(this) {
            // Only bit 2 is left set, so the first executeBindings refreshes the views and also
            // attaches both click listeners.
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Any nonzero flag counts as pending, including derived bits such as 4 or 8.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Only variable id 11 is accepted; for any other id it returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (11 == variableId) {
            ratingHandler = variable as ActionsListItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(11)
            super.requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    override fun executeBindings() {
        // The flags are read and cleared under the lock, so a setVariable that runs during this
        // pass sets its bit again and triggers a later rebind.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val listItem = ratingHandler
        // Nonzero when the item changed (bit 1) or on the initial bind (bit 2); the views are
        // refreshed only in that case.
        val changed = dirtyFlags and 3L
        val icon: Details?
        var reference: ReferenceTexts?
        var hasReference: Boolean
        var showIndicator: Boolean
        var backgroundColor: String?
        var firstText: TextSpec?
        var secondText: TextSpec?
        var thirdText: TextSpec?
        var contentDescription: String?
        var hasFirstText: Boolean
        var hasSecondText: Boolean
        var hasThirdText: Boolean
        if (changed != 0L) {
            // Both a null item and null data give a null row, which selects the null and false
            // defaults below and hides the optional views.
            val row = if (listItem != null) listItem.data as ActionsItem? else null
            val iconAction: ItemAction?
            if (row != null) {
                firstText = row.firstText
                secondText = row.secondText
                thirdText = row.thirdText
                contentDescription = row.contentDescription
                showIndicator = row.showIndicator
                backgroundColor = row.backgroundColor
                reference = row.reference
                iconAction = row.iconAction
            } else {
                iconAction = null
                reference = null
                showIndicator = false
                backgroundColor = null
                firstText = null
                secondText = null
                thirdText = null
                contentDescription = null
            }
            hasReference = true
            hasFirstText = firstText != null
            hasSecondText = secondText != null
            hasThirdText = thirdText != null
            if (reference == null) {
                hasReference = false
            }
            if (changed != 0L) {
                // Bits 8 and 0x20 mark the title and subtitle to be read from the reference, while
                // bits 4 and 0x10 mark the no-reference case. For example, an initial bind with a
                // reference turns 0x2 into 0x2A.
                dirtyFlags = if (hasReference) dirtyFlags or 8L or 0x20L else dirtyFlags or 4L or 0x10L
            }
            icon = if (iconAction != null) iconAction.icon else null
        } else {
            icon = null
            reference = null
            hasReference = false
            showIndicator = false
            backgroundColor = null
            firstText = null
            secondText = null
            thirdText = null
            contentDescription = null
            hasFirstText = false
            hasSecondText = false
            hasThirdText = false
        }
        var subtitle: String? = null
        if ((dirtyFlags and 0x20L) != 0L && reference != null) {
            subtitle = reference.subtitle
        }
        var title: String? = null
        if ((dirtyFlags and 8L) != 0L && reference != null) {
            title = reference.title
        }
        val changedAfterFlags = dirtyFlags and 3L
        // Without a reference, title and subtitle are forced to null even if they were read above.
        if (changedAfterFlags != 0L) {
            if (!hasReference) {
                title = null
            }
            if (!hasReference) {
                subtitle = null
            }
        } else {
            title = null
            subtitle = null
        }
        if (changedAfterFlags != 0L) {
            // The reference block collapses to GONE when the row has no reference.
            mSearchResultView.visibility = if (!hasReference) View.GONE else View.VISIBLE
            TextAdapters.setText(mMediaItemView, title)
            TextAdapters.setText(mBarBoundsView, subtitle)
            ViewAdapters.setTextSpec(mItemReceiverView, firstText)
            // Each of the three text views is hidden when its TextSpec is null.
            mItemReceiverView.visibility = if (!hasFirstText) View.GONE else View.VISIBLE
            ViewAdapters.setTextSpec(mDescriptionView, secondText)
            mDescriptionView.visibility = if (!hasSecondText) View.GONE else View.VISIBLE
            ViewAdapters.setTextSpec(mMetadataView1, thirdText)
            mMetadataView1.visibility = if (!hasThirdText) View.GONE else View.VISIBLE
            mRatingView.visibility = if (!showIndicator) View.GONE else View.VISIBLE
            // A null icon is passed through when the row has no icon action.
            ViewAdapters.loadImage(mMetadataView, icon, null, null, null)
            // When the color is null, the wrapper's background is left as it was. Color.parseColor
            // throws IllegalArgumentException for a string it cannot parse.
            if (backgroundColor != null) {
                mResultWrapperView.setBackgroundColor(Color.parseColor(backgroundColor))
            }
            if (ViewDataBinding.SDK_INT >= 4) {
                mResultWrapperView.contentDescription = contentDescription
            }
        }
        // Listeners are attached only on the initial bind. They stay in place for later items,
        // because handleFieldChange reads ratingHandler at click time.
        if ((dirtyFlags and 2L) != 0L) {
            mMetadataView.setOnClickListener(mCallback1)
            mResultWrapperView.setOnClickListener(mCallback2)
        }
    }

    /**
     * No observable fields are tracked, so a field change never causes a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    // Source 2 comes from the image click, source 1 from the row click
    public override fun handleFieldChange(sourceId: Int) {
        // Nothing is forwarded when ratingHandler, its data or the chosen action is null. Any
        // source id other than 1 or 2 is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                val listItem = ratingHandler
                if (listItem != null) {
                    // The data is cast to ActionsItem, so a value of any other type throws
                    // ClassCastException here.
                    val row: ClickableItem? = listItem.data as ActionsItem?
                    if (row != null) {
                        val iconAction = row.iconAction
                        if (iconAction != null) {
                            listItem.listener.onActionClick(iconAction)
                        }
                    }
                    return
                }
            }
        } else {
            val listItem = ratingHandler
            if (listItem != null) {
                val row: ClickableItem? = listItem.data as ActionsItem?
                if (row != null) {
                    val action = row.action
                    if (action != null) {
                        listItem.listener.onActionClick(action)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Maps layout view ids to their slots in the bindings array.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.containerActions, 10)
            sViewsWithIds.put(R.id.marginStart, 11)
            sViewsWithIds.put(R.id.startImageSpace, 12)
            // This id comes from a library's R class, not from the app's own R.
            sViewsWithIds.put(com.microblink.library.R.id.spacer, 13)
            sViewsWithIds.put(R.id.endTextBarrier, 14)
        }
    }
}
