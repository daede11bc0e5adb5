package common

import android.os.Parcel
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

    // Called once the presenter has bound the model's view; models that follow their view override it.
    open fun binding() {
    }
}
