/*
 * Binds a badge element from a BadgeElementHolder onto a BadgeTextView inside a FrameLayout.
 * setVariable stores the holder, sets dirty bit 1 and runs pending bindings. executeBindings then
 * reads and clears the dirty bits under the lock, takes max lines, text and alignment from the
 * element, and pushes them to the text view and its layout params. The constructor sets bit 2, so
 * the first pass binds every view even before any holder is set.
 */
package app

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import o.BindingAdapters
import hr.telleza.android.jimba.mUCI.si.R

open class BadgeElementBindingImpl : BadgeElementBinding {
    private val frame: FrameLayout
    /**
     * Bit 1 means the holder changed and bit 2 forces the initial bind. The constructor overwrites
     * the starting value of -1 with 2.
     */
    private var dirtyFlags: Long = -1

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            } else {
                return false
            }
        }
    }

    constructor(bindingComponent: BindingComponent?, view: View) : this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null))

    private constructor(
        bindingComponent: BindingComponent?,
        view: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, view, bindings[1] as BadgeTextView) {
        this.contentView.setTag(null)
        this.frame = bindings[0] as FrameLayout
        this.frame.setTag(null)
        view.setTag(R.id.dataBinding, this)
        synchronized(this) { this.dirtyFlags =
            2
        }
        executePendingBindings()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only variable id 22 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (22 != variableId) {
            return false
        } else {
            holder = value as BadgeElementHolder?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(22)
            super.executePendingBindings()
            return true
        }
    }

    override fun executeBindings() {
        var j: Long
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0
        }
        val elementHolder = holder
        var maxLines: Int? = null
        var text: AttributeString? = null
        var alignment = 0
        var hasMaxLines = false
        // Mask 3 covers the holder bit and the initial bit. Without a holder or element, maxLines
        // and text stay null and alignment stays 0, so the view is still reset rather than
        // skipped.
        if ((j and 3L) != 0L) {
            val badgeElement = elementHolder?.element as BadgeElement?
            if (badgeElement != null) {
                maxLines = badgeElement.maxLines
                text = badgeElement.content
                alignment = badgeElement.alignment
            }
            hasMaxLines = maxLines != null
            // Bits 8 and 4 are local markers recording whether a max-lines value exists; they
            // never go back into dirtyFlags.
            j = if (hasMaxLines) j or 8L else j or 4L
        }
        val maxLinesValue = if ((j and 8L) != 0L && maxLines != null) maxLines else 0
        if ((j and 3L) != 0L) {
            // A missing max line count becomes Int.MAX_VALUE, which means no limit; for example,
            // maxLines 2 limits the view to two lines.
            this.contentView.setMaxLines(if (hasMaxLines) maxLinesValue else Int.MAX_VALUE)
            BindingAdapters.bindText(this.contentView, text)
            // Gravity values: CENTER, END, TOP, BOTTOM, otherwise START
            val gravity = when (alignment) {
                0 -> 17
                1 -> 8388613
                2 -> 48
                3 -> 80
                else -> 8388611
            }
            val layoutParams = this.contentView.layoutParams
            // Gravity is written only when the parent's params are LinearLayout or FrameLayout
            // params; any other params type keeps its gravity. The early return ends the method,
            // because nothing else follows.
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.gravity = gravity
                return
            }
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.gravity = gravity
            }
        }
    }

    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }
}
