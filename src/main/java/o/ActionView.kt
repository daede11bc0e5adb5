package o

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The tappable action slot of a form row (an input's trailing action, a form's action area): a
 * container for the action's content that takes the row's clicks.
 */
open class ActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /** A server toolbar's action without text (o.ActionToolbar): its icon, running the action when tapped. */
    constructor(context: Context, action: ActionItem, handler: ActionListener) : this(context) {
        showAction(action, handler)
    }
}
