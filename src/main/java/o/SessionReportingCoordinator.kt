/*
 * Data binding for a layout whose root is a RelativeLayout holding a bottom navigation view and a
 * second bound view. Binding here is only bookkeeping: the constructor marks a bind as pending,
 * RemoteActionCompatParcelizer clears the pending flags, and setVariable accepts only variable id
 * 18 without storing it.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import hr.telleza.android.jimba.mUCI.si.R

class SessionReportingCoordinator : BaseBinding {
    private val navigationContainer: RelativeLayout
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings fills three slots: index 0 is the root, and indices 1 and 2 come from the ids
     * registered in sViewsWithIds.
     */
    constructor(inclusion: BindingComponent, view: View) : this(
        inclusion,
        view,
        mapBindings(inclusion, view, 3, null, sViewsWithIds)
    )

    private constructor(
        inclusion: BindingComponent,
        view: View,
        list: Array<Any?>?
    ) : super(
        inclusion,
        view,
        list!![2] as AppBottomNavigation,
        list!![1] as AutoValue_CrashlyticsReport_Session_Event.Builder
    ) {
        navigationContainer = list!![0] as RelativeLayout
        navigationContainer.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Setting the flags to 2 makes hasPendingBindings report true until
        // RemoteActionCompatParcelizer resets them to 0.
        synchronized(this) { mDirtyFlags = 2L }
        `MediaBrowserCompat$MediaItem$1`()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (18 == variableId) {
            // The value is only type-checked; this binding keeps no variable.
            variable as CrashlyticsNativeComponentDeferredProxy.MissingNativeSessionFileProvider?
        } else {
            // Any other id is reported as not handled.
            variableSet = false
        }
        return variableSet
    }

    override fun RemoteActionCompatParcelizer() {
        synchronized(this) { mDirtyFlags = 0L }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.navigationContainer, 1)
            sViewsWithIds.put(R.id.bottomNavigation, 2)
        }
    }
}
