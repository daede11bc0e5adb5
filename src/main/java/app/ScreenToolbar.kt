package app

import android.content.Context
import android.util.AttributeSet
import o.ActionToolbar

/**
 * The scan-code screen's toolbar: the server toolbar's actions (o.ActionToolbar), run by the
 * screen (its action runner).
 */
class ScreenToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ActionToolbar<AdaptiveScreenFragment>(context, attrs)
