package o

/**
 * One field read from a scan result (or a card's data): its key, such as "common/qrContent", and
 * its text, which may be missing.
 */
class FieldEntry(val key: String = "", val value: String? = null)
