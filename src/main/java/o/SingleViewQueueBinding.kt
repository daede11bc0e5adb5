/*
 * Abstract data binding base that exposes the single QueueImageView of its layout to subclasses.
 */
package o

import android.view.View
import androidx.databinding.ViewDataBinding

abstract class SingleViewQueueBinding protected constructor(
    inclusion: Any?,
    view: View,
    imageView: QueueImageView
) : ViewDataBinding(inclusion, view, 0) {

    @JvmField
    val imageView: QueueImageView = imageView
}
