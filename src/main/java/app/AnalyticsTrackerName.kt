package app

/** The app's tracker under the name the screens of this package call it by. */
typealias AnalyticsTracker = o.AnalyticsTracker
