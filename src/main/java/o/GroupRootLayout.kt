package o

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The root of a collapsible group.
 */
open class GroupRootLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
