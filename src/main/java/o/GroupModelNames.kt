package o

// The group root under the name the rounded group extends.
typealias ElementGroup = model.AEGroup

// The rounded group's model and binding under the names its presenter takes them by.
typealias RoundedModel = RoundedGroup
typealias RoundedBinding = GroupRoundedBinding
