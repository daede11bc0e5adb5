/*
 * The extra menu item is added only when an activity is given, because its title, color and click
 * listener all need one. The menu resource is inflated either way.
 */
@file:JvmName("MenuHelper")

package app

import android.app.Activity
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import o.ResourceHelper

// Inflates the menu and, when no text is given, adds a colored action item
fun setUpMenu(activity: Activity?, menu: Menu, menuInflater: MenuInflater, text: CharSequence?) {
    menuInflater.inflate(2131623943, menu)
    // Text made only of whitespace counts as no text.
    if ((text == null || text.isBlank()) && activity != null) {
        val title = SpannableString(activity.getString(2131887350))
        val color = ResourceHelper.getColor(activity, 2131099718)
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, and the span covers the whole title.
        title.setSpan(ForegroundColorSpan(color), 0, title.length, 17)
        val item = menu.add(title)
        if (item != null) {
            // Value 1 puts the item in the action bar when there is room.
            item.setShowAsAction(1)
        }
        if (item != null) {
            item.setOnMenuItemClickListener(StartOverMenuItemClickListener(activity))
        }
    }
}
