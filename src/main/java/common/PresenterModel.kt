package common

import android.os.Parcel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import o.ResponseModel

/**
 * Root of the element models that a presenter shows: their visible and enabled flags, which the
 * screen's logic switches at run time (both on until set).
 */
abstract class PresenterModel : ResponseModel {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    val enabledLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    val visibleLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    // The element's key: the id its values, errors and replacements go by ("" for elements without one).
    open val text: String
        get() = ""

    // The same key under the name the groups find a child by.
    open val id: String
        get() = text

    // Whether the element takes input now: it does while enabled.
    val validationWrapper: LiveData<Boolean>
        get() = enabledLiveData

    // Called once the presenter has bound the model's view; models that follow their view override it.
    open fun binding() {
    }
}
