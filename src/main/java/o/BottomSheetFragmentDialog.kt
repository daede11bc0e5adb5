/*
 * Sends back presses to the owning bottom sheet fragment's handler and never calls the inherited
 * onBackPressed.
 */
package o

import android.content.Context

class BottomSheetFragmentDialog(private val mediaSession: BottomSheetFragment, context: Context, themeResId: Int) :
    BaseDialog(context, themeResId) {
    override fun onBackPressed() {
        BottomSheetFragment.handleBackPressed(mediaSession)
    }
}
