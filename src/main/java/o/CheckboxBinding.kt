/*
 * Abstract binding base that exposes a checkbox and an image view, plus a protected
 * AEInputCheckboxPresenter that CheckboxBindingImpl sets from variable 18 and reads when binding
 * and handling events.
 */
package o

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.ui.adaptive.elements.AEInputCheckboxPresenter

public abstract class CheckboxBinding protected constructor(
        _bindingComponent: Any?,
        _root: View,
        public val checkBox: CheckBoxView,
        public val imageView: ImageView,
) : ViewDataBinding(_bindingComponent, _root, 0) {

    protected var presenter: AEInputCheckboxPresenter? = null
}
