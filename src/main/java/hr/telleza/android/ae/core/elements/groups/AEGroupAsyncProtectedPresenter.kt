package hr.telleza.android.ae.core.elements.groups

import android.view.ViewGroup
import o.AEGroupAsyncProtected
import o.PresenterContext

/** The async group of a session's protected data: its data comes from the server's signed protected call. */
open class AEGroupAsyncProtectedPresenter(presenterContext: PresenterContext, model: AEGroupAsyncProtected, parent: ViewGroup) :
    AEGroupAsyncPresenter(presenterContext, model, parent) {

    override fun dataMethodName() = "getAsyncGroupDataProtected"
}
