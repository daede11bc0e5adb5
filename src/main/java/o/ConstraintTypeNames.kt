package o

// The constraint type root (model.ConstraintType) under the name the height constraint extends.
typealias BaseConstraintType = model.ConstraintType

// The group root (o.AEGroupBase: its type from its name) under the name the constraint group extends.
typealias AEConstraintBase = AEGroupBase
