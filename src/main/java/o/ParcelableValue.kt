package o

// The value an element error (o.ElementErrorAction) and the debounce/constraint models carry is
// written as a class name and a parcelable, like the actions they stand beside: the action root.
typealias ParcelableValue = model.Action
