package o

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The card a promo banner is drawn on.
 */
open class PromoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
