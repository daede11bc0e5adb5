package app

// The date selector binding's names for its base (o.DateSelectorBinding), its views and its model:
// the row, the date field and its input layout are the base's layout, builder and hint; the date
// pattern is the model's format and the hint its label.
typealias DateSelectorBinding = o.DateSelectorBinding
typealias ActionView = o.ActionView
typealias DateInputView = o.DatePickerEditText
typealias InputFieldLayout = o.HintEditLayout
typealias DateSelectorModel = o.InputDateSelector

val DateSelectorBinding.fieldContainer get() = layout
val DateSelectorBinding.dateInput get() = builder
val DateSelectorBinding.inputLayout get() = hint

val DateSelectorModel.datePattern: String get() = format
val DateSelectorModel.hint: String? get() = label
