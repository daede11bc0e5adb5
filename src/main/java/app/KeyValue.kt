package app

/**
 * One named value of a tracked page or event; a null value leaves the entry out.
 */
data class KeyValue(val name: String?, val value: String?)
