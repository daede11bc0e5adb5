package o

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import model.StyledString

/**
 * The binding adapters the generated element bindings call: texts (a styled string the server sends,
 * or plain text) into text views, and images (an image element or its image options) into views,
 * through the app's image engine (`o.ImageEngine`).
 * The trailing arguments of the image adapters are the error, placeholder and animation a binding
 * may pass; the bindings pass none.
 */
object BindingAdapters {

    @JvmStatic
    fun setText(view: View, text: Any?) {
        if (view is TextView) view.text = textOf(text)
    }

    @JvmStatic
    fun bindText(view: View, text: Any?) = setText(view, text)

    @JvmStatic
    fun bindValue(view: View, text: Any?) = setText(view, text)

    @JvmStatic
    fun bindTitle(view: View, text: Any?) = setText(view, text)

    @JvmStatic
    fun bindState(view: View, text: Any?) = setText(view, text)

    @JvmStatic
    fun setContent(view: View, text: Any?) = setText(view, text)

    @JvmStatic
    fun setCheckbox(view: TextView, text: Any?) = setText(view, text)

    @JvmStatic
    fun setImage(view: View, image: Any?, error: Any?, placeholder: Any?, animation: Any?) {
        val options = if (image is ImageResponse) image.details else image as EngineOptions?
        // An image view without an image takes no room; other views stay as they are.
        if (view is ImageView) view.visibility = if (options == null) View.GONE else View.VISIBLE
        // The image engine draws it once loaded; a failed load leaves the view as it is.
        if (options != null) ImageEngine.load(view.context, options, view) { result ->
            result.drawable?.let { if (view is ImageView) view.setImageDrawable(it) else view.background = it }
        }
    }

    @JvmStatic
    fun bindImage(view: View, image: Any?, error: Any?, placeholder: Any?, animation: Any?) =
        setImage(view, image, error, placeholder, animation)

    @JvmStatic
    fun bindDetails(view: View, image: Any?, error: Any?, placeholder: Any?, animation: Any?) =
        setImage(view, image, error, placeholder, animation)

    @JvmStatic
    fun setIcon(view: View, icon: Any?, error: Any?, placeholder: Any?, animation: Any?) =
        setImage(view, icon, error, placeholder, animation)

    @JvmStatic
    fun setWhitelist(view: View, text: Any?) = setText(view, text)

    @JvmStatic
    fun setDetails(view: View, image: Any?, error: Any?, placeholder: Any?, animation: Any?) =
        setImage(view, image, error, placeholder, animation)

    @JvmStatic
    fun setLocation(view: View, location: ActionTarget?) = setText(view, location?.key)

    @JvmStatic
    fun setOptions(view: View, options: Any?, error: Any?, placeholder: Any?, animation: Any?) =
        setImage(view, options, error, placeholder, animation)

    private fun textOf(text: Any?): CharSequence? = when (text) {
        is StyledString -> text.text
        else -> text as CharSequence?
    }
}
