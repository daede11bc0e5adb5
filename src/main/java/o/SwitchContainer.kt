package o

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row holding an input switch and its label.
 */
open class SwitchContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
