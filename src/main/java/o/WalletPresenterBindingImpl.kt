/*
 * Concrete data binding for the wallet presenter layout that maps four views from the root and
 * wires two click listeners. It records which of its two variables changed as bits in a dirty mask
 * guarded by a lock. setVariable marks a bit and requests a rebind. executeBindings takes and
 * clears the mask in one step, derives helper bits from isOffline, and applies only the
 * visibility, title and listener updates those bits select.
 */
package o

import android.view.View
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEDigitalWalletPresenter

class WalletPresenterBindingImpl : WalletPresenterBinding, ClickHandler.BindingCallback {

    // listeners
    private val listener1: View.OnClickListener
    private val listener2: View.OnClickListener
    // bindings; bit 1 = isOffline, bit 2 = presenter, bit 4 = full rebind
    private var dirtyFlags: Long = -1L
    // views
    private val cardButton: BoundButton
    private val cardView: BoundView

    /**
     * mapBindings is asked for 4 views, which the private constructor reads by index 0 to 3 as
     * button, label, offline view and card view.
     */
    constructor(
            bindingComponent: BindingComponent?,
            view: View
    ) : this(bindingComponent, view, ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            4,
            null,
            null
            )
    )

    private constructor(
            bindingComponent: BindingComponent?,
            view: View,
            bindings: Array<Any?>
    ) : super(
            bindingComponent,
            view,
            bindings[2] as BoundView,
            bindings[1] as BoundLabel
    ) {
        this@WalletPresenterBindingImpl.offlineView.tag = null
        val cardButton = bindings[0] as BoundButton
        this@WalletPresenterBindingImpl.cardButton = cardButton
        this@WalletPresenterBindingImpl.cardButton.tag = null
        val cardView = bindings[3] as BoundView
        this@WalletPresenterBindingImpl.cardView = cardView
        this@WalletPresenterBindingImpl.cardView.tag = null
        this@WalletPresenterBindingImpl.titleLabel.tag = null
        view.setTag(R.id.dataBinding, this)

        listener1 = ClickHandler(this, 1)
        listener2 = ClickHandler(this, 2)

        synchronized(this) {
            // This is set under the same lock that setVariable and executeBindings use, so the
            // full-rebind bit cannot be lost to a concurrent read.
            dirtyFlags = 4L
        }
        this@WalletPresenterBindingImpl.requestRebind()
    }

    /**
     * Returns true from construction until executeBindings clears the mask, and again after any
     * handled setVariable.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
            return false
        }
    }

    //region Set variable
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var changed = false
        // Only ids 6 and 18 are handled; any other id returns false without marking anything
        // dirty.
        if (6 == variableId) {
            this@WalletPresenterBindingImpl.isOffline = variable as Boolean?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(6)
            super.requestRebind()
            changed = true
        } else if (18 == variableId) {
            this@WalletPresenterBindingImpl.presenter = variable as AEDigitalWalletPresenter?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(18)
            super.requestRebind()
            changed = true
        }
        return changed
    }
    //endregion

    override fun executeBindings() {
        // Fields
        var dirtyFlags: Long
        // Copying and zeroing the mask in one locked step keeps any bits set by a concurrent
        // setVariable for the next pass instead of dropping them.
        synchronized(this) {
            dirtyFlags = this@WalletPresenterBindingImpl.dirtyFlags
            this@WalletPresenterBindingImpl.dirtyFlags = 0L
        }
        // Bindings
        val isOffline: Boolean? = this@WalletPresenterBindingImpl.isOffline
        val presenter: AEDigitalWalletPresenter? = this@WalletPresenterBindingImpl.presenter
        var hasIsOffline = false
        var isOfflineValue = false
        var notIsOffline = false
        // bit 64 = isOffline set, bit 32 = isOffline unset, bit 16 = offline icon, bit 8 = online icon
        if (dirtyFlags and 7L != 0L) {
            hasIsOffline = isOffline != null
            dirtyFlags = if (hasIsOffline) dirtyFlags or 0x40L else dirtyFlags or 0x20L
            if (dirtyFlags and 5L != 0L) {
                isOfflineValue = isOffline ?: false
                if (dirtyFlags and 0x40L != 0L) {
                    dirtyFlags = if (isOfflineValue) dirtyFlags or 0x10L else dirtyFlags or 8L
                }
                notIsOffline = !isOfflineValue
            }
        }
        // The check is repeated outside the 5-mask block because a presenter-only change (mask 2)
        // skips that block but still needs isOfflineValue and an icon bit.
        if (dirtyFlags and 0x40L != 0L) {
            isOfflineValue = isOffline ?: false
            dirtyFlags = if (isOfflineValue) dirtyFlags or 0x10L else dirtyFlags or 8L
        }
        // Icons
        var primaryIcon: PromoItem? = null
        var icon: PromoItem? = null
        if (dirtyFlags and 0x18L != 0L) {
            val element = presenter?.element as DigitalWalletElement?
            primaryIcon =
                if (dirtyFlags and 8L != 0L && element != null) element.primaryIcon else null
            icon =
                if (dirtyFlags and 0x10L != 0L && element != null) element.secondaryIcon else null
        }
        // Example: isOffline false with dirty 1 gives mask 0x49, fetches primaryIcon and copies it
        // into icon. isOffline true gives 0x51 and keeps secondaryIcon. A null isOffline gives
        // 0x21 and clears icon.
        if (dirtyFlags and 0x40L != 0L) {
            if (!isOfflineValue) {
                icon = primaryIcon
            }
        } else {
            icon = null
        }
        if (dirtyFlags and 7L == 0L || !hasIsOffline) {
            icon = null
        }

        // Listeners
        if (dirtyFlags and 4L != 0L) {
            this@WalletPresenterBindingImpl.offlineView.setOnClickListener(listener2)
            this@WalletPresenterBindingImpl.cardButton.setOnClickListener(listener1)
        }

        // Values
        if (dirtyFlags and 5L != 0L) {
            val offlineViewVISIBILITY: Int
            val cardViewVISIBILITY: Int
            if (notIsOffline) {
                offlineViewVISIBILITY = 0
            } else {
                offlineViewVISIBILITY = 8
            }
            if (isOffline == null || isOffline) {
                cardViewVISIBILITY = 0
            } else {
                cardViewVISIBILITY = 8
            }
            this@WalletPresenterBindingImpl.offlineView.setVisibility(offlineViewVISIBILITY)
            this@WalletPresenterBindingImpl.cardView.setVisibility(cardViewVISIBILITY)
        }
        if (dirtyFlags and 7L != 0L) {
            // The title receives the chosen icon, or null when isOffline is null.
            TextBindingAdapter.setText(this@WalletPresenterBindingImpl.titleLabel, icon)
        }
    }

    //region BindingCallback
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    /**
     * Source 1 comes from the card button's listener and source 2 from the offline view's, as
     * wired in executeBindings.
     */
    override fun onClickCallback(sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId == 2 && presenter != null) {
                return
            }
        } else {
            val presenter = this@WalletPresenterBindingImpl.presenter
        }
    }
    //endregion
}
