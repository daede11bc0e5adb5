package o

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/** The modal PIN dialog's content column (dialog_pin_modal). */
class RootContainerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.LinearLayout(context, attrs)

/** The modal PIN dialog's icon button (dialog_pin_modal). */
class IconImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageButton(context, attrs)
