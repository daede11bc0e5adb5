/*
 * Function object that takes an (Int, IconPickerItem) pair and returns its Int component,
 * discarding the item.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import o.IconPickerItem

internal object AEIconPickerPresenterCustomActionResultReceiverClosure5 : (Pair<Int, IconPickerItem>) -> Int {
    override fun invoke(p1: Pair<Int, IconPickerItem>) = p1.first
}
