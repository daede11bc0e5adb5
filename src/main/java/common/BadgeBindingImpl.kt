/*
 * Binds a notification badge presenter to a badge view hierarchy and copies a line limit, text
 * style and offset from the presenter's badge element onto the text view. The constructor marks
 * everything dirty, and setVariable stores the presenter and sets bit 1; both then request a
 * rebind. executeBindings takes and clears the flags under the object lock and applies values only
 * when bit 1 or bit 2 was set. Every read and write of the dirty flags is synchronized on the
 * instance.
 */
package common

import android.util.SparseIntArray
import android.view.View
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AELabelNotificationBadgePresenter

class BadgeBindingImpl : BadgeBinding {

    // bit 1: presenter set, bit 2: invalidate all, bits 4/8: badge count absent/present
    private var dirtyFlags: Long = -1L
    private val badgeIcon: BadgeRootView
    private val rootView: BadgeTextView

    /**
     * The mapped array holds three views. Index 2 is the icon badge registered in sViewsWithIds,
     * and indices 0 and 1 are cast to the root and text view types.
     */
    constructor(
        bindingComponent: BindingComponent?,
        view: View
    ) : this(bindingComponent, view, mapBindings(bindingComponent, view, 3,
        null, sViewsWithIds
    ) as Array<Any?>
    )

    private constructor(
        bindingComponent: BindingComponent?,
        view: View,
        bindings: Array<Any?>
    ): super(bindingComponent, view,
        bindings[0] as BadgeRootView,
        bindings[2] as BadgeIconView
    ) {
        this.rootView = bindings[1] as BadgeTextView
        this.rootView.tag = null
        this.badgeIcon = bindings[0] as BadgeRootView
        this.badgeIcon.tag = null
        view.setTag(R.id.dataBinding,this)
        synchronized(this) {
            // Setting only the invalidate-all bit makes the first executeBindings push values even
            // before a presenter is set.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        // Only variable id 18 is accepted; any other id returns false, so callers know the
        // variable was not handled.
        if (18 == variableId) {
            this.presenter = variable as AELabelNotificationBadgePresenter?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            notifyPropertyChanged(18)
            super.requestRebind()
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change made while bindings
            // run marks a fresh pass and is not lost.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val presenter = this.presenter
        var badgeNumber: Int?
        var fontRes: TextStyle?
        var badgeOffset = 0
        var isIconVisible = false
        var visibilityDependsOnCount = 0
        if  (dirtyFlags and 3L != 0L){
            val badgeElement = presenter?.data as NotificationBadgeElement?
            isIconVisible = badgeElement != null
            if (isIconVisible) {
                badgeNumber = badgeElement?.count
                fontRes = badgeElement?.whitelist
                badgeOffset = badgeElement?.offset ?: 0
            } else {
                badgeNumber = null
                fontRes = null
            }
            // Example: a badge element with count 5 sets bit 8, so maxLines becomes 5. With no
            // element or a null count, bit 4 is set and maxLines becomes Integer.MAX_VALUE.
            visibilityDependsOnCount = if (badgeNumber != null) 1 else 0
            if ((dirtyFlags and 3L) != 0L) {
                dirtyFlags = if (visibilityDependsOnCount != 0) {
                    dirtyFlags or 8
                } else {
                    dirtyFlags or 4
                }
            }
        } else {
            badgeNumber = null
            fontRes = null
        }
        var badgeNumberValue = if ((dirtyFlags and 8) != 0L) {
            badgeNumber ?: 0
        } else {
            0
        }
        val maxLines = if ((dirtyFlags and 3L) != 0L) {
            if (visibilityDependsOnCount != 0) {
                badgeNumberValue
            } else {
                Integer.MAX_VALUE
            }
        } else {
            0
        }
        if ((dirtyFlags and 3L) != 0L) {
            this.rootView.maxLines = maxLines
            this.rootView.applyTextStyle(fontRes)
            this.rootView.applyOffset(badgeOffset)
        }
    }

    override fun onFieldChange(
        mLocalFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean  {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false
    }
    companion object {
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.iconBadge, 2)
        }
    }
}
