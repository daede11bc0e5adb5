/*
 * Abstract binding base that stores an action view, an input text field and a hint layout, all
 * private. InputBindingImpl supplies them from mapped positions 3, 2 and 1.
 */
package o

import android.view.View
import androidx.databinding.ViewDataBinding

public abstract class PickerBinding protected constructor(
        _bindingComponent: Any?,
        _root: View,
        private val spaceField: ActionView,
        private val toolbar: InputEditText,
        private val hint: HintEditLayout,
) : ViewDataBinding(_bindingComponent, _root, 0)
