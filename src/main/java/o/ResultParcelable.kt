package o

// A result model the server sends: a parcelable model, as the others that implement the models' interface.
typealias ResultParcelable = internal.ParcelableModel
