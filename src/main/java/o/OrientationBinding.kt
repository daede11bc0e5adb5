/*
 * Base binding that holds one orientation view for a subclass to bind.
 */
package o

import android.view.View
import androidx.databinding.ViewDataBinding

abstract class OrientationBinding protected constructor(
    bindingComponent: Any?,
    root: View,
    @JvmField val orientationView: OrientationView
) : RenamedViewDataBinding(bindingComponent, root, 0)
