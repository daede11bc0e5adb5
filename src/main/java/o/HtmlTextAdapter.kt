package o

import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Binding adapter that shows HTML markup as styled text.
 */
object HtmlTextAdapter {
    @JvmStatic
    fun setHtml(view: TextView, html: String) {
        view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
