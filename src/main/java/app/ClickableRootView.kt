package app

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The clickable root of a product state row.
 */
open class ClickableRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
