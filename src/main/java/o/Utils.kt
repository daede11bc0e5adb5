/*
 * Base data-binding class for a layout with one PortraitScale variable, stored in portraitScale
 * and set by subclasses through setPortraitScale.
 */
package o

import android.view.View
import androidx.databinding.ViewDataBinding

public abstract class Utils protected constructor(
  `_bindingComponent`: Any?,
  `_root`: View,
) : ViewDataBinding(`_bindingComponent`, `_root`,  0) {
  @JvmField
  protected var portraitScale: PortraitScale? = null

  public abstract fun setPortraitScale(portraitScale: PortraitScale?)
}
