package hr.telleza.android.muci.ui.adaptive.elements

import common.SimplePickerElement

// The simple picker's names for its model's members, paired as the product picker's model pairs its
// own (items, enabled, then the transformation string).

/** The transformation of the cards (`transformation/shrink`, ...): the model's extra value. */
val SimplePickerElement.title: String
    get() = extra ?: ""

/** Whether the picker shows its hint (the page dots, which the card list has none of): the model's enabled flag. */
val SimplePickerElement.required: Boolean
    get() = enabled
