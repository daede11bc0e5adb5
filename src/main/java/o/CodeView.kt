package o

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The instant-payment screen's area where the generated payment code is shown (generateCodeView
 * of ScanBinding), beside the scanner in its view switcher.
 */
open class CodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
