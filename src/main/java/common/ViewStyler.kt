package common

import android.view.View

/**
 * Applies a style the server names (a style resource of the app) to an element's view: its
 * background and padding.
 */
object ViewStyler {
    fun applyStyle(style: String?, view: View) {
        if (style.isNullOrEmpty()) return
        val id = view.resources.getIdentifier(style, "style", view.context.packageName)
        if (id == 0) return
        val attrs = intArrayOf(android.R.attr.background, android.R.attr.padding)
        val values = view.context.obtainStyledAttributes(id, attrs)
        values.getDrawable(0)?.let { view.background = it }
        if (values.hasValue(1)) values.getDimensionPixelSize(1, 0).let { view.setPadding(it, it, it, it) }
        values.recycle()
    }
}
