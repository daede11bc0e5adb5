/*
 * Data binding for a promo message layout that pushes presenter data into a PromoMessageView and
 * sends action clicks back to the presenter. A flag mask records pending work: 0x2 is set at
 * construction and 0x1 whenever field 18 delivers a new presenter. executeBindings takes and
 * clears the mask under a lock, refreshes the message data when either bit is set, and attaches
 * the click listener only when bit 0x2 is set. For example, the first pass with mask 2 sets the
 * data and the listener, and a later presenter change with mask 1 updates only the data.
 */
package o

import android.view.View

import hr.telleza.android.muci.ui.adaptive.elements.AEPromoMessagePresenter

class PromoMessageBinding private constructor(bindingComponent: BindingComponent?, view: View, os: Array<Any?>) : PromoMessageLayoutBinding(bindingComponent, view), ListenerHolder.Listener {
    private var flags: Long

    private val promoMessageView: PromoMessageView
    private val actionClickListener: () -> Unit

    constructor(bindingComponent: BindingComponent?, view: View) : this(bindingComponent, view, read(bindingComponent, view, 1, null, null))

    init {
        flags = -1
        // The first bound view comes from the array read by the secondary constructor and must be
        // a PromoMessageView.
        promoMessageView = os[0] as PromoMessageView
        promoMessageView.setTag(null)
        // Tagging the root view with this binding lets the binding be found again from the view.
        view.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this)
        actionClickListener = ListenerHolder(this)
        synchronized(this) {
            // Bit 0x2 asks the first executeBindings to attach the click listener.
            flags = 0x2
        }
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (flags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?): Boolean {
        // Field id 18 is the only id handled here and carries the presenter, and every other id
        // returns false.
        if (18 == localFieldId) {
            presenter = obj as AEPromoMessagePresenter?
            synchronized(this) {
                flags = flags or 0x1
            }
            requestRebind(18)
            super.invalidateAll()
            return true
        }

        return false
    }

    override fun executeBindings() {
        var presenterWrite3: PromoMessageData? = null
        var jLong: Long
        synchronized(this) {
            // The mask is copied and reset under the lock, so changes that arrive during binding
            // set new bits for the next pass.
            jLong = flags
            flags = 0L
        }
        val presenterWrite = presenter
        val j = jLong and 3L
        if (j != 0L) {
            // A presenter element of any type other than PromoMessageHolder makes this cast throw,
            // and a null presenter leaves the message data null.
            val promoMessageHolder: PromoMessageHolder? = presenterWrite?.element as PromoMessageHolder?
            if (promoMessageHolder != null) {
                presenterWrite3 = promoMessageHolder.presenter
            }
        }

        if (j != 0L) {
            promoMessageView.setMessageData(presenterWrite3)
        }

        if (jLong and 2L != 0L) {
            promoMessageView.setOnActionClick(actionClickListener)
        }
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, flag: Int): Boolean {
        return false
    }

    /**
     * Runs when the view reports an action click, and forwards the holder's action to the
     * presenter's action handler only if both exist.
     */
    override fun onActionClick()
    {
        val presenter = this.presenter

        if (presenter != null) {
            val action = (presenter.element as PromoMessageHolder).presenter.action
            if (action != null) {
                presenter.actionHandler.handle(action)
            }
        }
    }
}
