/*
 * Abstract binding base holding only an AEImagePresenter. ImageBindingImpl maps its own root view
 * and writes this presenter in setVariable.
 */
package o

import android.view.View
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ui.adaptive.elements.AEImagePresenter

public abstract class ImageBinding protected constructor(
    _bindingComponent: Any?,
    _root: View,
) : ViewDataBinding(_bindingComponent, _root, 0) {

    protected var presenter: AEImagePresenter? = null
}
