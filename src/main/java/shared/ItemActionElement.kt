package shared

// The action row element's model (AEItemAction) under the name its presenter imports it by.
typealias ItemActionElement = o.ItemAction
