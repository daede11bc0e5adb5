/*
 * Sets the root view's background once, after its first layout, by scaling and center-cropping the
 * given bitmap to the view's measured size.
 */
package o

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.ThumbnailUtils
import android.view.View
import android.view.ViewTreeObserver
import hr.telleza.android.jimba.mUCI.si.R

class BaseLaunchActivityLayoutListener(
    private val rootView: View,
    private val viewBackground: Bitmap
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first means this runs on one layout pass only, and later layouts keep the
        // background set here.
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        with(rootView) {
            if (width > 0 && height > 0) {
                background = BitmapDrawable(
                    resources,
                    ThumbnailUtils.extractThumbnail(
                        viewBackground,
                        width,
                        height,
                        1
                    )
                )
            } else {
                // A zero width or height cannot size a thumbnail, so a fixed drawable is used and
                // the bad size is logged as an error.
                setBackgroundResource(R.drawable.bg_prelogin)
                ErrorLogger.logError(IllegalStateException("Invalid width: $width and/or height: $height"))
            }
        }
    }

}
