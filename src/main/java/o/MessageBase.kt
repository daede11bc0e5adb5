package o

/** The root of a message's data (`o/InfoMessage.kt`), which declares all its fields itself. */
abstract class MessageBase
