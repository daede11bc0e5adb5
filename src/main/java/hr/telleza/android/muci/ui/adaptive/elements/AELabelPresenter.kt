/*
 * Passes a null context, element and parent to the base. labelBinding is private and never
 * assigned in this class, so binding stays null.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import o.BadgeElement

class AELabelPresenter protected constructor() : AEAbstractPresenter<BadgeElement>(null, null, null) {

    private var labelBinding: ViewDataBinding? = null

    override val binding: ViewDataBinding?
        get() = labelBinding

}
