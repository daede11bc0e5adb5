package o

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.Barrier

/**
 * The barrier of a row layout: an invisible guide that lines up the views on either side of it.
 */
open class BarrierView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Barrier(context, attrs)
