package o

/** The event a ViewHolderBase's click and long-click listeners receive. */
class ViewHolderEvent
