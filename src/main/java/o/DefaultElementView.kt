/*
 * Supplies the renderer for this element view, pairing its style with a host that must be a
 * DefaultElementHost.
 */
package o

import android.content.Context
import android.util.AttributeSet

class DefaultElementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ElementView(context, attrs, defStyleAttr) {

    override fun createRenderer(
        project: ElementHost,
        response: ElementStyle
    ): ElementRenderer {
        // Any other ElementHost type fails this cast with a ClassCastException.
        return DefaultElementRenderer(
            project as DefaultElementHost,
            response
        )
    }
}
