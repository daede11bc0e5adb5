package o

// The call models' item types under the names the network's result models use.

/** A parcelable item that implements the models' interface itself (as LocationSelector does). */
typealias ParcelableItem = internal.ParcelableModel

/** An item of a request's or result's data list: one of the server's models. */
typealias RequestItem = ResponseModel
