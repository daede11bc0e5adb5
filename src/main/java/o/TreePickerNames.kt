package o

// The tree picker's binding under the name its presenter uses (its model's BaseInput is the inputs' root, o.DateFormat).
typealias TreePickerBinding = ElementAeTreePickerBinding
