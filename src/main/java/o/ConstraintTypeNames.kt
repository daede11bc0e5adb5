package o

// The constraint type root (model.ConstraintType) under the name the height constraint extends.
typealias BaseConstraintType = model.ConstraintType
