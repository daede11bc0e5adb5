package common

import o.ResponseModel

/** The items an element hands to its screen (the amount input's offered amounts before its dialog opens). */
class ItemsUpdate : model.Action() {
    var items: List<ResponseModel>? = null

    override fun toString(): String = "ItemsUpdate"
}
