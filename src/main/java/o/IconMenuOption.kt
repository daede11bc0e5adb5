/*
 * Inflates one menu row from a layout resource into the given parent, sets its click listener and
 * accessibility label, then fills in the title, subtitle, divider and optional start icon.
 * Property initializers run top to bottom, so the row is inflated and attached before its child
 * views are looked up, and the init block runs last, once those views exist.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import hr.telleza.android.jimba.mUCI.si.R

class IconMenuOption(
    title: String,
    subtitle: String?,
    activateWhen: ((MenuOption) -> Unit)?,
    onClick: View.OnClickListener,
    viewId: Int,
    @DrawableRes
    iconDrawableId: Int? = null,
    showDivider: Boolean = false,
    context: Context?,
    container: ViewGroup
) : MenuOption(activateWhen, viewId) {

    /**
     * Inside this initializer, container means the constructor's parent ViewGroup, which is why
     * the later lookups use this.container. Inflating with attachToRoot false means the addView
     * call is the only place the row gets attached.
     */
    private val container = LayoutInflater.from(context).inflate(2131558630, container, false).also {
        it.contentDescription = title
        it.setOnClickListener(onClick)
        container.addView(it)
    }

    private val titleView: TextView = this.container.findViewById(R.id.textTitle)
    private val subtitleView: TextView = this.container.findViewById(R.id.textSubtitle)
    @JvmField
    var icon: ImageView = this.container.findViewById(R.id.iconStart)

    init {
        setTitles(title, subtitle)

        this.container.findViewById<View>(R.id.divider).visibility =
            if (showDivider)
                View.VISIBLE
            else
                View.GONE

        // A null drawable id hides the icon with GONE, so the row reserves no space for it.
        iconDrawableId?.let {
            icon.visibility = (View.VISIBLE)
            icon.setImageResource(it)
        } ?: run {
            icon.visibility = View.GONE
        }

    }

    /**
     * Views for title and explanation of the menu item
     */
    override val title: TextView
        get() = titleView
    override val subtitle: TextView
        get() = subtitleView

}
