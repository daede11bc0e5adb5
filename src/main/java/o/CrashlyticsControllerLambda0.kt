/*
 * Abstract binding base exposing one ActionButton, with no observed fields since zero is passed to
 * ViewDataBinding.
 */
package o

import android.view.View
import androidx.databinding.ViewDataBinding

public abstract class CrashlyticsControllerLambda0 protected constructor(
        _bindingComponent: Any?,
        _root: View,
        public val velocity: ActionButton,
) : ViewDataBinding(_bindingComponent, _root, 0)
