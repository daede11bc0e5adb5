package o

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The column holding a promo banner's texts and images.
 */
open class PromoContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
