package app

/** The extras a CardPlugin's dispatch is given with an action. */
class ActionExtras
