@file:JvmName("LinearLayoutGravity")

package o

import android.view.Gravity
import android.widget.LinearLayout

// Maps an alignment code to a gravity; 0 keeps the given default gravity.
fun applyGravity(layout: LinearLayout, alignment: Int?, defaultGravity: Int) {
    // A null alignment leaves the layout's current gravity as it is.
    if (alignment != null) {
        val gravity = when (alignment) {
            -1 -> Gravity.START
            0 -> defaultGravity
            1 -> Gravity.END
            // Any other code, 2 included, falls back to TOP.
            3 -> Gravity.BOTTOM
            else -> Gravity.TOP
        }
        layout.setGravity(gravity)
    }
}
