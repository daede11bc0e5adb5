/*
 * Declares an abstract LinearLayout whose subclasses supply header, secondary and content views,
 * with a flag that can switch opening off.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

abstract class OpenableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Starts true; setOpeningEnabled writes it, and code in the same module may read it directly.
     */
    internal var openingEnabled = true

    fun setOpeningEnabled(enabled: Boolean) {
        openingEnabled = enabled
    }

    abstract fun getHeaderView(): View

    abstract fun getSecondaryView(): View

    abstract fun getContentView(): View

}
