package core

/** One intent extra: its key and its string value, null when there is none. */
data class ExtraEntry(val key: String, val value: String?)
