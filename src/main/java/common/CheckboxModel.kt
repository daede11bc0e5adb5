package common

// The checkbox element's model under the name its presenter uses.
typealias CheckboxModel = o.CheckboxInput
