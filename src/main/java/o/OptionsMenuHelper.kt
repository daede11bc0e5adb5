package o

import android.app.Activity
import android.view.Menu
import android.view.MenuInflater
import hr.telleza.android.jimba.mUCI.si.R

/** The options menu of the token's screens. */
object OptionsMenuHelper {
    /** Adds the token's settings item to the menu; the screen's title (when it has one) becomes the activity's. */
    fun setup(activity: Activity?, menu: Menu, inflater: MenuInflater, title: CharSequence?) {
        inflater.inflate(R.menu.menu_token, menu)
        if (title != null) activity?.title = title
    }
}
