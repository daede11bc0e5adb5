/*
 * Data binding that paints a separator view with a solid color taken from the presenter's
 * Separator element. A flag mask tracks pending work: 0x2 is set at construction and 0x1 when
 * field 18 delivers a new presenter. executeBindings takes and clears the mask under a lock and,
 * if either bit is set, parses the separator color and installs a ColorDrawable as the view
 * background. For example, a color string of "#FF0000" parses to 0xFFFF0000, which becomes an
 * opaque red background.
 */
package o

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View

import hr.telleza.android.muci.ui.adaptive.elements.AESeparatorPresenter

class SeparatorBackgroundBinding private constructor(bindingComponent: BindingComponent?, view: View, os: Array<Any?>) : SharedBinding(bindingComponent, view) {
    private var flags: Long
    private val separatorView: View

    constructor(bindingComponent: BindingComponent?, view: View) : this(bindingComponent, view, read(bindingComponent, view, 1, null, null))

    init {
        flags = -1
        // The single bound view from the array becomes the view whose background is replaced.
        separatorView = os[0] as View
        separatorView.setTag(null)
        view.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this)
        synchronized(this) {
            // Setting bit 0x2 ensures the first executeBindings applies a background even before a
            // presenter arrives.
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
        // Only field id 18, the presenter, is handled, and it marks bit 0x1 and requests a rebind.
        if (18 == localFieldId) {
            presenter = obj as AESeparatorPresenter?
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
        var separatorWrite3ParcelUtils: String? = null
        var j: Long
        synchronized(this) {
            // The mask is copied and reset under the lock, so updates that arrive during binding
            // are kept for the next pass.
            j = flags
            flags = 0L
        }
        val i: Int
        val presenter = this.presenter
        val j2 = j and 3L
        if (j2 != 0L) {
            // The element must be a Separator or null, and any other type makes this cast throw.
            val separator: Separator? = presenter?.element as Separator?
            if (separator != null)
                separatorWrite3ParcelUtils = separator.color

            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for an unknown color string.
            i = Color.parseColor(separatorWrite3ParcelUtils)
        } else
            i = 0

        if (j2 != 0L) {

            val drawable = ColorDrawable(i)

            // View.setBackground exists only from API 16, so older releases use
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                separatorView.background = drawable
            } else {
                separatorView.setBackgroundDrawable(drawable)
            }
        }
    }
    override fun onFieldChange(localFieldId: Int, obj: Any?, flag: Int): Boolean {
        return false
    }
}
