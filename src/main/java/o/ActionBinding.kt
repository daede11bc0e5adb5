/*
 * Abstract data-binding base that exposes an action view and a presenter binding as Java fields,
 * with zero observed local fields.
 */
package o

import android.view.View
import androidx.databinding.ViewDataBinding

abstract class ActionBinding protected constructor(
		bindingComponent: Any?,
		root: View?,
		@JvmField
        val actionView: ActionView,
		@JvmField
        val presenterBinding: PresenterBinding
) : ViewDataBinding(bindingComponent, root, 0)
