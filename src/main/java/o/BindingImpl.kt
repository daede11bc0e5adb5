/*
 * Binds a receiver's value into a content view through a dirty-flag scheme. Setting the receiver,
 * directly or through variable id 8, sets bit 1 and requests a rebind. init sets bit 2 so that the
 * first pass always binds. executeBindings takes and clears the flags under the object's lock. It
 * then passes the receiver's value, or null, to ItemBindingAdapters.bindValue.
 */
package o

import android.view.View
import hr.telleza.android.jimba.mUCI.si.R

class BindingImpl private constructor(
    interceptScrollForSuspendingScrollEffects: BindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ItemContactPickerHeaderBinding(interceptScrollForSuspendingScrollEffects, view, bindings[1] as BoundContentView) {
    private var dirtyFlags: Long = -1
    /**
     * mapBindings is asked for 2 slots. Slot 0 is kept here, and slot 1 becomes the content view
     * given to the superclass.
     */
    private val oldValue: BoundChildView = bindings[0] as BoundChildView

    constructor(interceptScrollForSuspendingScrollEffects: BindingComponent?, view: View) : this(
        interceptScrollForSuspendingScrollEffects, view,
        mapBindings(
            interceptScrollForSuspendingScrollEffects, view, 2, null, null
        )
    )

    init {
        contentView.tag = null
        oldValue.tag = null
        view.setTag(R.id.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) true else false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var written = false
        // Only variable id 8 is accepted; any other id is ignored and reported as not written.
        if (8 == variableId) {
            setReceiver(variable as ItemModel.Data?)
            written = true
        }
        return written
    }

    override fun setReceiver(receiver: ItemModel.Data?) {
        this.receiver = receiver
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean { return false }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // Flags are copied and cleared in one locked step. A receiver set during binding therefore
        // raises fresh flags for another pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val sti = this.receiver
        var other: ItemValue? = null
        if ((3L and dirtyFlags) != 0L) {
            if (sti != null) {
                other = sti.value
            }
        }
        // Mask 3 covers both a receiver change (bit 1) and the initial bind (bit 2).
        if ((3L and dirtyFlags) != 0L) ItemBindingAdapters.bindValue(contentView, other)
    }
}
