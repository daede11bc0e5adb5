/*
 * Holds a list of string values with an optional label, defaulting to empty and null.
 */
package app

class LabeledValues(
    @JvmField val values: List<String> = emptyList(),
    @JvmField val label: String? = null
)
