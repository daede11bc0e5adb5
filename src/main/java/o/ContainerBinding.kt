/*
 * Binds a Model and a Presenter to a layout made of a CoordinatorLayout root, an ActionModeHost
 * and the aeContainer FrameLayout. Setters set dirty bits under a lock and request a rebind;
 * executeBindings later takes and clears all bits in one step and pushes model data into the
 * views. The first pass, flagged by the constructor, also attaches the click callback to
 * rootLayout, whose onChange hands the model's scale to the presenter.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import hr.telleza.android.jimba.mUCI.si.R

class ContainerBinding : BaseContainerBinding, ClickListener.OnChange {
    // Dirty bits: 0x1 model, 0x2 presenter, 0x4 initial binding
    private var mDirtyFlags = -1L

    private val mCallback1: View.OnClickListener

    constructor(component: BindingComponent?, root: View) : this(
        component,
        root,
        mapBindings(component, root, 3, null, viewsWithIds)
    )

    private constructor(
        component: BindingComponent?,
        root: View,
        os: Array<Any?>
    ) : super(component, root, os[2] as FrameLayout?, os[0] as CoordinatorLayout?, os[1] as ActionModeHost?) {
        // Layout tags are cleared once mapBindings has located the views; the root instead carries
        // this binding under R.id.dataBinding.
        aeContainer.tag = null
        rootLayout.tag = null
        root.setTag(R.id.dataBinding, this)
        mCallback1 = ClickListener(this, 1)
        synchronized(this) {
            // Only the initial-binding bit is set, so the first executeBindings binds the model
            // and attaches mCallback1 even if no setter has run.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Ids 10 and 3 are the same ones setModel and setPresenter pass to notifyPropertyChanged; any
     * other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            10 -> {
                setModel(variable as Model?)
            }
            3 -> {
                setPresenter(variable as Presenter?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun setModel(model: Model?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun setPresenter(presenter: Presenter?) {
        this.presenter = presenter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun onChange(v: Int) {
        val modelLocal = model
        val presenterLocal = presenter
        // The callback id is ignored, and nothing happens until both model and presenter are set.
        if (presenterLocal != null && modelLocal != null) {
            presenterLocal.update(modelLocal.scale)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val modelLocal = model
        // Mask 0x5 makes a model change or the initial pass rebind the model views, while a
        // presenter-only change (0x2) updates no view. Example: the constructor leaves 0x4,
        // setModel makes 0x5, so both branches run; a later setPresenter gives 0x2 and neither
        // runs.
        val modelChanged = dirtyFlags and 0x5L != 0L
        val scale = if (modelChanged) modelLocal?.scale else null
        val details = if (modelChanged) modelLocal?.details else null
        val engineOptions = scale?.engineOptions
        val hasScale = scale != null
        if (modelChanged) {
            BindingAdapters.bind(
                aeContainer, details, null, null, null
            )
            // A null model or one without a scale hides rootLayout and passes null engineOptions
            // to the adapter.
            rootLayout.setVisibility(if (hasScale) View.VISIBLE else View.GONE)
            BindingAdapters.bind(
                rootLayout, engineOptions, null, null, null
            )
        }
        if (dirtyFlags and 0x4L != 0L) {
            rootLayout.setOnClickListener(mCallback1)
        }
    }

    override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {
        return false
    }

    companion object {
        private val viewsWithIds: SparseIntArray

        init {
            val sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.aeContainer, 2)
            viewsWithIds = sViewsWithIds
        }
    }
}
