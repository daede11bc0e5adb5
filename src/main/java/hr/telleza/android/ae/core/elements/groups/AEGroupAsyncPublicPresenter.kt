package hr.telleza.android.ae.core.elements.groups

import android.view.ViewGroup
import o.AEGroupAsyncPublic
import o.PresenterContext

/** The async group loaded before login: its data comes from the server's public call. */
open class AEGroupAsyncPublicPresenter(presenterContext: PresenterContext, model: AEGroupAsyncPublic, parent: ViewGroup) :
    AEGroupAsyncPresenter(presenterContext, model, parent) {

    override fun dataMethodName() = "getAsyncGroupDataPublic"
}
