/*
 * Builds an adaptive toolbar element from an AEToolbarTemplate and keeps its title in step with
 * events. The toolbar binding is inflated at construction. updateLayout then clears the toolbar
 * title, connects the action handler and data, and applies the title mode. Outside mode 2 it also
 * subscribes this presenter to two keys on the "MAIN" channel. onEvent swaps the parsed title or
 * toggles its visibility, and updateTitle pushes the result into titleView and the navigation
 * drawable. title is written by updateLayout and onEvent, so updateLayout must run before events
 * are handled.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import common.AEToolbarTemplate
import common.ActionHandler
import common.EventSource
import common.Listener
import common.NavigationDrawable
import o.PresenterContext
import o.MarkupParser
import common.ToolbarBinding
import common.ToolbarInflater
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.muci.R

class AEToolbarPresenter(
    context: PresenterContext,
    private val template: AEToolbarTemplate,
    parent: ViewGroup
) : AEAbstractPresenter<AEToolbarTemplate>(context, template, parent) {
    private val toolbarBinding = ToolbarInflater.inflate(LayoutInflater.from(context.context), R.layout.element_ae_toolbar, parent, false) as ToolbarBinding
    private var title: Spanned? = null
    private var titleVisible = false

    /**
     * Evaluated once, on first read, which is the subscribe call in updateLayout, so the key stays
     * fixed after that; when template.title is null it falls back to the string form of the title
     * parsed just before.
     */
    private val defaultTitle: String by lazy { template.title ?: title.toString() }
    /**
     * Null when the navigation icon is not a NavigationDrawable, in which case the description and
     * empty-state updates are skipped.
     */
    private val navigationDrawable: NavigationDrawable? by lazy { toolbarBinding.toolbar.currentNavigationIcon() as? NavigationDrawable }

    override val binding: ViewDataBinding get() = toolbarBinding

    override fun updateLayout() {
        super.updateLayout()
        val toolbar = toolbarBinding.toolbar
        toolbar.title = null

        // A NavigationDrawable with null text gives an empty description rather than null.
        toolbarBinding.toolbar.navigationContentDescription = navigationDrawable?.let { it.text ?: "" }

        // A null titleRef leaves title null, which updateTitle then shows as no text.
        title = template.titleRef?.let { MarkupParser.create().parse(it) }

        toolbar.setActionHandler(context as ActionHandler)
        toolbar.setToolbarData(template.toolbarData)
        val resources = toolbar.context.resources
        val startMargin = resources.getDimensionPixelSize(R.dimen.spacing_default)
        // title modes: 0 and 1 set the toolbar start padding, 2 shows the title in the body text view
        when (template.titleMode) {
            0 -> {
                toolbar.setPaddingRelative(
                    0,
                    toolbar.paddingTop,
                    toolbar.paddingEnd,
                    toolbar.paddingBottom
                )
            }
            1 -> {
                toolbar.setPaddingRelative(
                    startMargin,
                    toolbar.paddingTop,
                    toolbar.paddingEnd,
                    toolbar.paddingBottom
                )
            }
            2 -> toolbarBinding.titleView.text = title
        }

        if (template.titleMode != 2) {
            // onEvent matches incoming keys against this same lazy value.
            context.eventBus().channel("MAIN").subscribe(context as EventSource, this as Listener, defaultTitle)
            context.eventBus().channel("MAIN").subscribe(context as EventSource, this as Listener, "SHOW_TITLE_KEY")
        }
    }

    override fun onEvent(channel: String, key: String, value: String?) {
        when (channel) {
            "MAIN" -> {
                when (key) {
                    defaultTitle -> {
                        if (value != null) {
                            // The event value selects the template item with that key; an
                            // unmatched value leaves title unchanged.
                            val item = template.items?.firstOrNull { it.key == value }
                            if (item != null) {
                                title = MarkupParser.create().parse(item.textRef)
                                updateTitle()
                                return
                            }
                        } else if (!toolbarBinding.toolbar.currentTitle().isNullOrEmpty()) {
                            toolbarBinding.toolbar.title = null
                            return
                        }
                    }
                    "SHOW_TITLE_KEY" -> {
                        // Any non-null value, even an empty one, makes the title visible.
                        titleVisible = value != null
                        updateTitle()
                    }
                }
            }
        }
    }

    private fun updateTitle() {
        val t = if (titleVisible) title else null
        toolbarBinding.titleView.text = t
        navigationDrawable?.let {
            // A visible title of only spaces counts as blank, so the drawable is still marked
            // empty.
            it.empty = t.isNullOrBlank()
            it.refresh()
        }
    }

    companion object
}
