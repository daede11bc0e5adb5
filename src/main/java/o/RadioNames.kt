package o

import android.view.View

// The pieces the radios input's presenter and model name.

// An item's caption: a styled text.
typealias RadioItemValue = model.StyledString

// The markup formatter its captions go through.
typealias LabelFormatter = MarkupParser

// One radio of the group.
typealias RadioOption = android.widget.RadioButton

// A scrolling view that an input scrolls to show its selection in.
typealias ScrollableContainer = androidx.core.widget.NestedScrollView

object ViewUtils {
    /** The nearest ancestor of [view] of [type], or null. */
    fun <T> findAncestor(view: View, type: Class<T>): T? {
        var parent = view.parent
        while (parent != null && !type.isInstance(parent)) parent = parent.parent
        return parent?.let { type.cast(it) }
    }
}

/** An input whose selection the screen may scroll to, with its flag and enabled state. */
interface SelectionListener {
    fun isFlagSet(): Boolean
    fun supportsScroll(): Boolean
    fun scrollToSelected()
    fun onEnabledChanged(enabled: Boolean)
}
