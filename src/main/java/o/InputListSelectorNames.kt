package o

// The list selector input (AEInputListSelector) under the names its model and o.PresenterFactory use:
// it stands on the inputs' root, o.DateFormat ("AEInput").
typealias AEInput = DateFormat
typealias InputListSelectorElement = AEInputListSelector
