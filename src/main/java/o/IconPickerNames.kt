package o

// Names the icon picker's presenter (AEIconPickerPresenter) uses for its model, its bindings and its items.
typealias IconPickerElement = IconPicker
typealias IconPickerBinding = ControllerBinding
typealias ItemIconBinding = UtilsBase

typealias ImageLoader = ImageLoaderProvider
