package hr.telleza.android.muci.ui.adaptive.elements

import common.GroupPreset
import common.PresenterModel
import common.ProductDetails
import common.ProductPickerModel

// The product picker's names for its model's and its products' members.

/** The values a product's content shows: the children of a group, none of another element. */
val ProductDetails.values: List<PresenterModel>?
    get() = (this as? GroupPreset)?.children

/** The picked product's code: the picker's value. */
val ProductPickerModel.selectedKey: String?
    get() = value

/** Whether products are picked here, which shows the page dots. */
val ProductPickerModel.hasSelection: Boolean
    get() = enabled
