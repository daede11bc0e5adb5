package o

// The checkbox input the server sends (AEInputCheckbox) under the names its binding and o.PresenterFactory use.
typealias CheckboxElement = CheckboxInput
typealias InputCheckboxElement = CheckboxInput
