package o

import android.view.ViewGroup
import common.PresenterModel
import common.ValidatorGroupModel
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.ae.core.elements.AEBroadcastReceiverPresenter
import hr.telleza.android.ae.core.elements.AEUnknownPresenter
import hr.telleza.android.ae.core.elements.groups.AEGroupHorizontalPresenter
import hr.telleza.android.ae.core.elements.groups.AEGroupValidatorPresenter
import hr.telleza.android.ae.core.elements.groups.AEGroupVerticalPresenter
import hr.telleza.android.muci.ui.adaptive.elements.AEInputCheckboxPresenter
import model.AEGroupHorizontal
import model.AEGroupVertical

/**
 * The app's element registry as its screens reach it (Koin's ElementFactory): the presenter for each
 * element type the server names, by the type strings of o.PresenterFactory, for the presenters that
 * are built and whose layouts a built binding mapper serves (ae.core's), and the checkbox, whose
 * layout the muci.ui mapper serves once it is built; other types show the unknown presenter. o.PresenterFactory takes its place once all of its presenters exist.
 */
object ElementRegistry : ElementFactory {
    override fun createPresenter(context: PresenterContext, model: PresenterModel, parent: ViewGroup): AEAbstractPresenter<*> =
        when (model.typeName) {
            "AEBroadcastReceiver" -> AEBroadcastReceiverPresenter(context, model as AEBroadcastReceiver, parent)
            "AEGroupVertical" -> AEGroupVerticalPresenter(context, model as AEGroupVertical, parent)
            "AEGroupHorizontal" -> AEGroupHorizontalPresenter(context, model as AEGroupHorizontal, parent)
            "AEGroupValidator" -> AEGroupValidatorPresenter(context, model as ValidatorGroupModel, parent)
            "AEInputCheckbox" -> AEInputCheckboxPresenter(context, model as InputCheckboxElement, parent)
            else -> AEUnknownPresenter(context, model, parent)
        }
}
