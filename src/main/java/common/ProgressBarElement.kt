package common

// The progress bar's model under the name its presenter imports it by.
typealias ProgressBarElement = o.ProgressBarElement
