package common

/** The models' parcelable root, parcel helper and a contact group's payload, as this package names them. */
typealias ParcelableModel = internal.ParcelableModel
typealias ParcelHelper = o.ParcelHelper
typealias Payload = internal.ParcelableModel
