/*
 * Abstract binding base exposing a PickerView and a StyledTextView, which PickerBindingImpl takes
 * from mapped positions 1 and 2.
 */
package o

import android.view.View
import androidx.databinding.ViewDataBinding

public abstract class ControllerBinding protected constructor(
        _bindingComponent: Any?,
        _root: View,
        public val id: PickerView,
        public val checkable: StyledTextView,
) : RenamedViewDataBinding(_bindingComponent, _root, 0)
