package o

import android.view.View
import android.widget.TextView

/** The binding adapters of a button's style: its size and layout, and its states' colours (o.ButtonStyler). */
object ButtonStyleAdapters {

    @JvmStatic
    fun bindRounded(view: View, style: ConfigurableButtonStyle) = ButtonStyler.applyLayout(view as TextView, style)

    @JvmStatic
    fun bindStyle(view: View, style: ConfigurableButtonStyle) = ButtonStyler.applyColorStates(view as TextView, style)
}
