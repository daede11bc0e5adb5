package hr.telleza.android.muci.ui.adaptive.elements

import o.Action
import o.IconPickerItem
import o.TreePicker

// The tree picker's names for its model's and its items' members: the picked item's key is the value, the
// model's `extra` the action a pick runs, an item's `payload` its own action (a pairing chosen here).
val TreePicker.selectedKey: String? get() = value
val TreePicker.scale: Action? get() = extra
val IconPickerItem.value: Action? get() = payload as? Action
