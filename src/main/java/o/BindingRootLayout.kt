package o

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root view of the scan layouts' bindings (the segmented-scan group, the recognizer screen). */
open class BindingRootLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
