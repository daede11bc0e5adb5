package o

// The tree picker's model root and binding under the names its presenter and model use.

/** The root of an input model with a key and a value (the tree picker's). */
typealias BaseInput = InputElement

typealias TreePickerBinding = ElementAeTreePickerBinding
