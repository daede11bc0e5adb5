package app

/** The fragment host keeps no state of its own: the hosted fragment holds it. */
class FragmentHostState
