/*
 * Data binding for an action row that maps four views from the inflated layout and holds an
 * AEItemActionPresenter variable. executeBindings pushes the presenter data's title and options
 * into the start icon, the row's content description and the label. A dirty-flag mask guarded by
 * synchronized(this) records pending work: init sets 0x2, setVariable adds 0x1, and
 * executeBindings clears the mask before reading the presenter.
 */
package o

import android.text.Spanned
import android.view.View
import android.widget.ImageView
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEItemActionPresenter
import shared.ItemActionElement

/**
 * Each array slot is cast to the view type the superclass expects, so a layout whose views differ
 * fails here with ClassCastException.
 */
class ItemActionBindingImpl private constructor(inclusion: BindingComponent?, view: View, bindings: Array<Any?>) : ItemActionBinding(inclusion, view,
        bindings[3] as ImageView, bindings[0] as ItemLayout, bindings[1] as ImageView, bindings[2] as ItemTextView) {

    private var mDirtyFlags = -1L

    /**
     * mapBindings is asked for 4 views, matching the indices 0 to 3 used above.
     */
    constructor(inclusion: BindingComponent?, view: View) : this(inclusion, view, mapBindings(inclusion, view, 4, null, null))

    init {
        this.startIcon.setTag(null)
        this.rowLayout.setTag(null)
        this.endIcon.setTag(null)
        this.label.setTag(null)
        view.setTag(R.id.dataBinding, this)
        synchronized(this) {
            // 0x2 forces a full bind on the first executeBindings; any nonzero mask makes
            // hasPendingBindings return true.
            mDirtyFlags = 2L
        }
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 18 is accepted; any other id returns false so the caller knows the
        // variable was not set here.
        if (18 == variableId) {
            this.presenter = variable as AEItemActionPresenter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(18)
            super.invalidateAll()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var presenterResultDebitName: ItemActionElement? = null
        var presenterResultCreditName: Details? = null
        var presenterResultTitle: TextValue? = null
        var presenterResultIconDetails1: EngineOptions? = null

        // Flags are read and reset together under the lock, so a change flagged after the reset
        // stays pending for the next pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0.toLong()
            flags
        }
        val presenter: AEItemActionPresenter? = this.presenter
        // The 0x3 mask covers both the presenter bit and the initial bit, so either one triggers
        // the rebind; with a null presenter, every bound value is null.
        val dirtyFlagsPresenter = dirtyFlags and 0x3L
        if (dirtyFlagsPresenter != 0L) {



            if (presenter != null) {
                // read presenter.data
                presenterResultDebitName = presenter.data
            }


            if (presenterResultDebitName != null) {
                presenterResultTitle = presenterResultDebitName.title
                // read presenter.data.options, the row's icon
                presenterResultIconDetails1 = presenterResultDebitName.options
            }
        }
        if (dirtyFlagsPresenter != 0L) {

            BindingAdapters.bindDetails(this.startIcon, presenterResultIconDetails1, null, null, null)
            // spanned form of the title, used as the content description
            val description: String? = if (presenterResultTitle != null) {
                // A title that is already spanned is used as is; any other title goes through the
                // markup formatter.
                val spanned: Spanned? = if (presenterResultTitle is SpannedText) {
                    presenterResultTitle.toSpanned()
                } else {
                    SpanFormatter.getInstance().format(presenterResultTitle)
                }
                spanned?.toString()
            } else {
                null
            }
            this.rowLayout.setContentDescription(description)
            // No row model has an end image: the end icon stays hidden.
            BindingAdapters.bindDetails(this.endIcon, presenterResultCreditName, null, null, null)
            BindingAdapters.bindTitle(this.label, presenterResultTitle)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

}
