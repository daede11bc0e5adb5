package o

/**
 * A state an element's view model publishes for its view: whether the element is on (its view
 * enabled, or shown).
 */
open class ElementState(val enabled: Boolean = true)
