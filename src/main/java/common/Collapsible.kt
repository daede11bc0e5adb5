package common

/**
 * A presenter whose content can be collapsed and expanded; postedContext, when given, is the
 * context the change is posted from.
 */
interface Collapsible {
    fun setExpanded(expanded: Boolean, postedContext: Any?)
}
