/*
 * Toolbar view that turns a ToolbarParcel's start and end action lists into a navigation icon,
 * child views and menu items, and sends their clicks to a handler. The handler and the data can be
 * set in either order. Actions are built only once both exist: setToolbarData stores data but
 * builds nothing without a handler, and setActionHandler replays any stored data. Start actions
 * and end actions take separate paths. Both paths share createActionView, which subclasses can
 * override.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import java.util.Locale

open class ActionToolbar<HANDLER_TYPE : ActionListener> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ToolbarView(context, attrs, defStyle) {
    /**
     * Read when each click fires, not when the listener is made, so clicks go to the current
     * handler.
     */
    private var handler: HANDLER_TYPE? = null
    /**
     * Kept even when no handler exists yet, so setActionHandler can apply it later.
     */
    private var toolbar: ToolbarParcel? = null

    /**
     * The data is read before the handler is assigned, then passed back through setToolbarData.
     */
    fun setActionHandler(value: HANDLER_TYPE) {
        val data = toolbar
        handler = value
        if (data != null) {
            setToolbarData(data)
        }
    }

    /**
     * Null data is stored as given and builds nothing. Each list is applied only if non-null.
     */
    fun setToolbarData(data: ToolbarParcel?) {
        toolbar = data
        if (handler != null) {
            if (data != null) {
                val list = data.startActions
                if (list != null) {
                    setActionsStart(list)
                }
            }
            if (data != null) {
                val list = data.endActions
                if (list != null) {
                    setActionsEnd(list)
                }
            }
        }
    }

    /**
     * Only index 0 can become the navigation icon, and only if its label has text. Every other
     * action is added as a child view when a handler exists. For example, with [Back(text), B, C],
     * Back becomes the icon and B and C are added views. A text-less first action is treated like
     * the rest.
     */
    fun setActionsStart(actions: List<ActionItem>) {
        val self = this
        for ((i, action) in actions.withIndex()) {
            // A labelled first action becomes the navigation icon instead of an added view.
            if (i == 0 && actions[0].label?.text != null) {
                // The handler is looked up at click time. ClickTracker runs whether or not a
                // handler exists.
                setNavigationOnClickListener { view: View ->
                    val listener = self.handler
                    if (listener != null) {
                        listener.onActionClick(action.label!!)
                    }
                    ClickTracker.track(self.context, view)
                }
                // The icon is set in the load callback rather than right away. The text is
                // upper-cased with the default locale, an optional colour goes through
                // Color.parseColor, and the content description is set only when the options
                // supply one.
                Loader.Factory.create(this.context).load(action.label!!.options).into(null) { buffer: Buffer ->
                    val drawable = TextDrawable(self.context, buffer.target)
                    drawable.label = action.label!!
                    val text = action.label!!.text?.toUpperCase(Locale.getDefault())
                    drawable.text = text
                    action.label!!.color?.let { drawable.setTextColor(Color.parseColor(it)) }
                    drawable.render()
                    self.setNavigationIcon(drawable as Drawable)
                    action.label!!.options?.description?.let { self.setNavigationContentDescription(it) }
                }
            } else if (self.handler != null) {
                self.addView(self.createActionView(self.handler!!, action))
            }
        }
    }

    /**
     * Starts from the empty menu resource, then adds one always-shown item per action. Every
     * action's label must be non-null here, or the !! throws.
     */
    fun setActionsEnd(actions: List<ActionItem>) {
        loadMenu(R.menu.empty)
        val self = this
        for (action in actions) {
            val abridged = action.label!!.text
            val item = if (abridged != null) {
                val text = abridged.toUpperCase(Locale.getDefault())
                val spannable = SpannableString(text)
                // The colour span covers the whole upper-cased text, from 0 to its length.
                action.label!!.color?.let { color -> spannable.setSpan(ForegroundColorSpan(Color.parseColor(color)), 0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }
                actionMenu().add(spannable)
            } else {
                actionMenu().add(null)
            }
            // Only items without text get a custom action view, and only when a handler exists.
            // Text items show the spanned title instead.
            if (abridged == null && self.handler != null) {
                item.actionView = self.createActionView(self.handler!!, action)
            }
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // Returning true marks the menu click as consumed.
            item.setOnMenuItemClickListener {
                self.handler?.onActionClick(action.label!!)
                true
            }
        }
    }

    /**
     * Parses the source into markup and hands the result to the other setTitle overload.
     */
    fun setTitle(source: TitleSource) {
        setTitle(MarkupParser.create().parse(source))
    }

    /**
     * Overridable hook for subclasses to supply their own view type for both start and end
     * actions.
     */
    protected open fun createActionView(handler: HANDLER_TYPE, action: ActionItem): ActionView {
        return ActionView(this.context, action, handler)
    }
}
