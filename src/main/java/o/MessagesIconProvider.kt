/*
 * Supplies the messages toolbar icon. The dark status-bar style picks the black drawable and any
 * other style picks the white one, and the result goes to the callback synchronously.
 */
package o

import android.content.Context

import hr.telleza.android.jimba.mUCI.si.R

class MessagesIconProvider(context: Context) : ToolbarIconProvider(context,
    "ImageMessageCount") {
    override fun loadIcon(request: IconRequest, callback: (IconResult) -> Unit) {
        // request must be a StatusBarIconRequest, otherwise this cast throws ClassCastException.
        val iconRes = if ((request as StatusBarIconRequest).contentStyle == "statusBarContentStyle/dark")
            R.drawable.ic_navigation_more_messages_black
        else
            R.drawable.ic_toolbar_messages_white
        val bitmap = BitmapLoader.loadBitmap(
                getContext(), iconRes)
        callback(IconResult(IconDrawable(
                getContext(), bitmap)))
    }
}
