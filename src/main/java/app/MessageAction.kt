package app

/** The action a ResultHandler receives, picked from a message item. */
class MessageAction
