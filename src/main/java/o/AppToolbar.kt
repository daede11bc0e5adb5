package o

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/** The app's toolbar view in screen layouts. */
class AppToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs)
