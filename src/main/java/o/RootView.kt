package o

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root of a button element.
 */
open class RootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
