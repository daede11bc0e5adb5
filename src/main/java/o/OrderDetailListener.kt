package o

/** Receives the actions of an order detail row. */
interface OrderDetailListener
