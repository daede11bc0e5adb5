package o

/** A key and its value for a screen's extras: the link parameter (o.DeeplinkParam). */
typealias BundleEntry = DeeplinkParam
