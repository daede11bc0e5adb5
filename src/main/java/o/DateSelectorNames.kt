package o

// The date selector's names: its binding's date field is the date input (o.DatePickerEditText), and
// the element model the factory casts to is o.InputDateSelector.
typealias DateSelectorView = DatePickerEditText

typealias InputDateSelectorElement = InputDateSelector
