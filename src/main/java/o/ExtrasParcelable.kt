package o

/** The parcelable FatBundleIntent packs its extras into: the fat bundle ([app.FatBundle]). */
typealias ExtrasParcelable = app.FatBundle
