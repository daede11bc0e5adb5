package o

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame an image element shows its picture in.
 */
open class ImageHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
