package o

/** The order detail rows' click listener under the name the adapter takes it by. */
typealias OrderDetailListener = app.OrderDetailInfoHandler
