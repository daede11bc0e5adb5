/*
 * Predicate that accepts an element behavior only when it is actionable; needsContentContainer
 * uses it.
 */
package o

object ItemFilter : (ElementBehavior) -> Boolean {

    override fun invoke(behavior: ElementBehavior) = behavior.isActionable()
}
