/*
 * Binds a DetailsViewModel's result card into cardContainer and attaches a click callback to the
 * root layout. Pending work is kept in a bit mask guarded by the instance lock. Bit 1 is set when
 * the view model changes, and bit 2 is set at construction for the click listener. executeBindings
 * takes a snapshot of the mask, clears it, and then applies only the parts marked dirty.
 * onFieldChange reads the result's action into the model's action event.
 */
package app

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import com.microblink.library.R

class ContentBinding private constructor(
    component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : StackDataBinding(component, view, bindings[1] as Header?, bindings[2] as Footer?), DataBindingListener.Bindable {

    /**
     * Starts with every bit set, but init overwrites it with 2 before the first bind.
     */
    private var mDirtyFlags: Long = -1L

    private val rootLayout: LinearLayout
    private val mCallback: View.OnClickListener

    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, mapBindings(component, view, 3, null, sViewsWithIds))

    init {
        cardContainer.setTag(null)
        rootLayout = (bindings[0] as LinearLayout).apply {
            setTag(null)
        }

        view.apply {
            setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this@ContentBinding)
        }

        mCallback = DataBindingListener(this, 1)

        synchronized(this) {
            // Only bit 2 is set here, so the first pass attaches the click listener and also binds
            // the card, because 2 and 3 is nonzero.
            mDirtyFlags = 2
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
     * when(22) compares variableId with 22, so only id 22 sets the view model. Any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when (22) {
        variableId -> {
            viewModel = variable as DetailsViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            notifyPropertyChanged(22)
            super.requestRebind()
            true
        }
        else -> {
            false
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // The snapshot and clear happen under the lock, so changes made during binding set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val model = viewModel
        var resultCard: ModelCard? = null

        // For example, mask 1 binds the card but skips the listener, and mask 2 does both.
        if (dirtyFlags and 3L != 0L) {
            val result = model?.result as Result?
            if (result != null) {
                resultCard = result.card
            }
        }

        if (dirtyFlags and 3L != 0L) BindingUtils.bind(
            cardContainer,
            resultCard,
            null,
            null,
            null
        )
        if (dirtyFlags and 2L != 0L) rootLayout.setOnClickListener(mCallback)
    }

    override fun onFieldChange(localFieldId: Int) {
        val model = viewModel
        if (model != null) {
            // Requires model.result to be a Result at the time of the call, because it is cast
            // without a null check.
            model.actionEvent.read((model.result as Result).action)
        }
    }

    /**
     * Always returns false, so no observed field change triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        return false
    }

    private companion object {

        private val sViewsWithIds = SparseIntArray()

        init {
            // Puts the view with id text into slot 2 of the bindings array filled by mapBindings,
            // which is the slot passed to the superclass as Footer.
            sViewsWithIds.put(R.id.text, 2)
        }
    }
}
