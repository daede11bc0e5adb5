package hr.telleza.android.muci.ui.adaptive.elements

import android.view.View
import o.BindingAdapters
import o.ElementScale
import o.ItemListSelector
import o.ItemListSelectorBinding
import o.KeyValuePair
import o.ParamList

// The item list selector presenter's names for its base's and its model's: the chosen key is the
// element's value, the chosen item's options are added while a choice is held, the model's `title` is
// its scale, and the row's icon and label are its binding's item icon and label.
fun AEInputItemListSelectorPresenter.selectedKey(): String? = currentValue()
fun AEInputItemListSelectorPresenter.hasOptions(): Boolean = hasValue()
fun ParamList.addAll(pairs: List<KeyValuePair>) = pairs.forEach { add(it) }

val ItemListSelector.scale: ElementScale get() = title
val ItemListSelectorBinding.icon get() = secondImage
val ItemListSelectorBinding.label get() = checkable

fun BindingAdapters.load(view: View, image: Any?, error: Any?, placeholder: Any?, animate: Boolean) =
    setImage(view, image, error, placeholder, animate)
fun BindingAdapters.setCaption(view: View, text: Any?) = setText(view, text)
