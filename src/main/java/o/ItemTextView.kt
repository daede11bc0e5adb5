package o

import android.content.Context
import android.util.AttributeSet

/**
 * The title text of an item action row: the label its base binding names.
 */
open class ItemTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : LabelTextView(context, attrs, defStyleAttr)
