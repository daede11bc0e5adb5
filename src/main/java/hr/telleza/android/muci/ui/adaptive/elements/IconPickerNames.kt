package hr.telleza.android.muci.ui.adaptive.elements

import o.Action
import o.ControllerBinding
import o.EngineOptions
import o.IconCheckBox
import o.IconPicker
import o.IconPickerItem
import o.PickerView
import o.RootLayout
import o.StyledTextView
import o.UtilsBase

// The icon picker's item delegate under the name its presenter uses.
typealias AEIconPickerPresenterIconAccessibilityDelegate = IconPickerAccessibilityDelegate

// The model (AEIconPicker): the value holds the picked items' keys joined by '#'; its action is run when
// the pick is cleared and its `selected` flag allows several picks (a pairing chosen here).
val IconPicker.keyName: String get() = key
val IconPicker.selectedValues: String? get() = value
val IconPicker.clearOption: Action? get() = action
val IconPicker.multiple: Boolean get() = selected
val IconPicker.useCheckBox: Boolean get() = selected

// An item: its key is its code, its source the icon, its extra options the icon when picked, its item
// name the colour behind it when picked and its payload the action a pick runs (a pairing chosen here).
val IconPickerItem.code: String get() = key
val IconPickerItem.iconOptions: EngineOptions get() = source
val IconPickerItem.activeIconOptions: EngineOptions? get() = extraOptions
val IconPickerItem.selectedColor: String? get() = itemName
val IconPickerItem.action: Action? get() = payload as? Action

val ControllerBinding.recycler: PickerView get() = id
val ControllerBinding.messageText: StyledTextView get() = checkable

val UtilsBase.badge: android.view.View get() = view1
val UtilsBase.checkBox: IconCheckBox get() = model as IconCheckBox
val UtilsBase.itemLayout: RootLayout get() = translate
val UtilsBase.imageView: IconCheckBox get() = checkBox
