/*
 * An element view without a binding that tells its model when the view is attached.
 */
package hr.telleza.android.ae.core.elementsvm

import androidx.databinding.ViewDataBinding
import o.AbstractViewModel
import o.BaseModel
import o.UnknownViewWrapper
import o.ViewContract

class AEUnknownView protected constructor() : AEAbstractView<BaseModel, AbstractViewModel<BaseModel>>(null!!, null!!) {

    lateinit var viewWrapper: UnknownViewWrapper

    lateinit var lazyHolder: Lazy<*>

    fun getViewContract(): ViewContract {
        throw NullPointerException()
    }

    override fun attachObservers() {
        super.attachObservers()

        // This runs after super.attachObservers, so the model hears of the attachment only once
        // the lifecycle observer, live data and binding are set up.
        model.onViewAttached()
    }

    override fun getViewModel(): AbstractViewModel<BaseModel> {
        throw NullPointerException()
    }

    fun getBinding(): ViewDataBinding? {
        return null
    }
}
