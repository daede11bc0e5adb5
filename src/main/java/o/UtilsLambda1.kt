/*
 * Abstract binding that exposes the start and end ImageViews and LabelViews of a fixed layout,
 * with a static helper that inflates that layout.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

public abstract class UtilsLambda1 protected constructor(
  `_bindingComponent`: Any?,
  `_root`: View,
  imageStart: ImageView,
  imageEnd: ImageView,
  checkableStart: LabelView,
  checkableEnd: LabelView,
) : ViewDataBinding(`_bindingComponent`, `_root`,  0) {
  @JvmField
  public val imageStart: ImageView? = imageStart

  @JvmField
  public val imageEnd: ImageView? = imageEnd

  @JvmField
  public val checkableStart: LabelView? = checkableStart

  @JvmField
  public val checkableEnd: LabelView? = checkableEnd

  public companion object {
    // Inflates the layout and attaches it to the given parent.
    @JvmStatic
    public
        fun inflate(inflater: LayoutInflater, root: ViewGroup?): UtilsLambda1 {
      // The default component is fetched here but its value is not used; the inflate call below
      // passes null.
      DataBindingUtil.getDefaultComponent()
      // With attachToRoot set to true, the inflated view is added to root when root is non-null.
      return ViewDataBinding.inflateInternal(inflater, 2131558618, root, true, null)
    }
  }
}
