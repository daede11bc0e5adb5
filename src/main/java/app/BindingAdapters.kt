/*
 * Binding helpers that load an image into a view through a request built from
 * Bufsize.from(context), and set a TextView's text from a TextSource, either directly from a
 * SpannedHolder or through StyledTextBuilder.
 */
package app

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

object BindingAdapters {

    fun bindView(view: View, image: Details?, error: Drawable?, animationRes: Int?, useSmallLogo: Boolean?) {
        // Visibility is only adjusted when the flag is not set.
        if (useSmallLogo != true) {
            // A null image hides only an ImageView; other view types are always made visible.
            if (image == null && view is ImageView) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        }

        val glide = Bufsize.from(view.context)
        val request = glide.requests()
            .newRequest()
            .load(image)
            .error(null)
        request.animationRes = animationRes
        request.into(view, null)
    }

    fun setText(view: TextView, text: TextSource?) {
        if (text is SpannedHolder) {
            view.text = text.toSpanned()
            return
        }
        view.text = text?.run { StyledTextBuilder.instance().build(this) }
    }
}
