package core

/** The address a [ConnectionRoute] reaches: the HTTP library's server address and its settings. */
typealias ConnectionAddress = okhttp3.Address
