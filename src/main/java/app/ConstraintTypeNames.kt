package app

// The constraint type root (model.ConstraintType) under the names the constraint types extend.
typealias BaseTopConstraintType = model.ConstraintType
typealias BaseXAxisConstraintType = model.ConstraintType
typealias AEType = model.ConstraintType
