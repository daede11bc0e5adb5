package common

// The validators' result under the package name some of its callers use.
typealias ValidationResult = o.ValidationResult
