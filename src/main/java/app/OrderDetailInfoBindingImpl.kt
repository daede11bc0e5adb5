/*
 * Binds an order detail info row. setInfo and setHandler mark dirty bits and request a rebind, and
 * executeBindings writes the info's texts and visibilities. A ClickHandler routes action-button
 * clicks to _internalCallbackOnClick, which passes the current info to the handler.
 */
package app

import android.view.View
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter
import o.JsonPropertyDescription
import o.getValueInclusion

class OrderDetailInfoBindingImpl private constructor(
    inclusion: getValueInclusion?,
    view: View,
    os: Array<Any?>
) : OrderDetailInfoBinding(inclusion, view, os[3] as CustomLayout?, os[0] as CustomButton?, os[2] as CustomTextView?, os[1] as CustomTextView?), ClickHandler.DataBindingListener {

    // Bit 0: info, bit 1: handler, bit 2: initial binding.
    private var dirtyFlags: Long = -1
    private val clickHandler: View.OnClickListener

    constructor(inclusion: getValueInclusion?, view: View) : this(inclusion, view, mapBindings(inclusion, view, 4, null, null))

    init {
        labelView.setTag(null as Any?)
        actionButton.setTag(null as Any?)
        valueView.setTag(null as Any?)
        descriptionView.setTag(null as Any?)
        view.setTag(R.id.dataBinding, this)
        clickHandler = ClickHandler(this, 1)
        synchronized(this) {
            // Only the initial bit is set, so the first bind attaches the click listener and,
            // since 0x4 also passes the 0x5 mask, writes texts with no info, hiding label and
            // value.
            dirtyFlags = 0x4
        }
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0x0L) {
                return false
            }
        }
        return true
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            12 -> {
                setInfo(value as OrderDetailsAdapter.OrderDetail.OrderDetailInfo?)
                return true
            }
            18 -> {
                setHandler(value as OrderDetailInfoHandler?)
                return true
            }
            else -> return false
        }
    }

    override fun setInfo(info: OrderDetailsAdapter.OrderDetail.OrderDetailInfo?) {
        this.info = info
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(12)
        super.invalidateAll()
    }

    override fun setHandler(handler: OrderDetailInfoHandler?) {
        this.handler = handler
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(18)
        super.invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Snapshot and clear under the lock so setters called during the bind set fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0x0L
        }
        var listIsPlus: Boolean = false
        var infoValue: String? = null
        var infoLabel: String? = null
        val mInfo = info
        val mHandler = handler
        var infoValueVisible: Boolean = false
        // Mask 0x5 covers the info bit and the initial bit, so texts update after setInfo or on
        // the first bind; a handler-only change (0x2) leaves them untouched.
        if ((dirtyFlags and 0x5L) != 0L) {
            if (mInfo != null) {
                infoLabel = mInfo.label
                infoValue = mInfo.value
                listIsPlus = mInfo.bold
            }
            // The value view shows only for a non-null value; null info hides it.
            infoValueVisible = infoValue != null
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            // Visibility of labelView follows the info's bold flag, while the label string itself
            // is written to descriptionView.
            labelView.visibility = if (listIsPlus) View.VISIBLE else View.GONE
            JsonPropertyDescription.write(valueView, infoValue)
            valueView.visibility = if (infoValueVisible) View.VISIBLE else View.GONE
            JsonPropertyDescription.write(descriptionView, infoLabel)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            // The listener is attached only on the initial pass; later handler changes still take
            // effect because the click callback reads the current handler.
            actionButton.setOnClickListener(clickHandler)
        }
    }

    override fun _internalCallbackOnClick(index: Int, view: View) {
        var mHandler = handler
        var mInfo = info
        // A click with no handler set does nothing; info may be null and is passed as is.
        if (mHandler != null) {
            mHandler.onClick(mInfo)
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
