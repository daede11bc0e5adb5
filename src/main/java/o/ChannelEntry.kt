package o

/**
 * A SET or ERROR event an element heard on its channel (o/Named.kt emits them): the key and the
 * value it carried. Written from its callers (`ChannelEntry(key, value)`, `.key`, `.value`).
 */
class ChannelEntry(val key: String, val value: String?)
