/*
 * Observes values as ToggleState and sets the menu item's icon for the active or inactive state.
 * When that icon is not assigned yet, it only sets the matching pending flag.
 */
package common

import android.graphics.drawable.Drawable
import android.view.MenuItem
import androidx.lifecycle.Observer

internal class MenuIconUpdater(private val menuItem: MenuItem) : Observer<Any> {
    var trueIcon : Drawable? = null
    var falseIcon : Drawable? = null
    var pendingTrue = false
    var pendingFalse = false

    override fun onChanged(value: Any) {
        // Any value that is not a ToggleState throws ClassCastException.
        if ((value as ToggleState).active) {
            if (null != trueIcon) menuItem.icon = trueIcon else pendingTrue = true
        } else {
            if (null != falseIcon) menuItem.icon = falseIcon else pendingFalse = true
        }
    }
}
