/*
 * On click, restarts the flow through the application object and reports the click as handled.
 */
package app

import o.MainApplication
import android.app.Activity
import android.content.Context
import android.view.MenuItem

class StartOverMenuItemClickListener(private val activity: Activity) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val context: Context = activity
        (context.applicationContext as MainApplication).startOver(activity)
        return true
    }
}
