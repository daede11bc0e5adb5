package o

// The Parcelable model interface under the obfuscated name the wallet and parser models extend.
typealias setDrawMarkerViews = internal.ParcelableModel

// A row of a point's working hours (POIWorkingHours.items): a label (the days) and its value (the hours).
typealias WorkingHoursEntry = KeyValuePair
