/*
 * Abstract data binding base that exposes the InputContent it is constructed with as x.
 */
package o

import android.view.View
import androidx.databinding.ViewDataBinding

abstract class BaseBinding protected constructor(bindingComponent: Any?, root: View, val x: InputContent) : ViewDataBinding(bindingComponent, root, 0)
