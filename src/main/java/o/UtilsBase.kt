/*
 * Base data-binding class that exposes four views of its layout as fields and holds one
 * IconPickerItem variable, which subclasses store through bindItem and which getItem reads back.
 */
package o

import android.view.View
import android.widget.Space
import androidx.databinding.ViewDataBinding

public abstract class UtilsBase protected constructor(
  `_bindingComponent`: Any?,
  `_root`: View,
  model: CheckView,
  view1: View,
  checkable: LabelView,
  translate: RootLayout,
  space: Space,
) : RenamedViewDataBinding(`_bindingComponent`, `_root`,  0) {
  @JvmField
  protected var item: IconPickerItem? = null

  @JvmField
  public val model: CheckView = model

  @JvmField
  public val view1: View = view1

  @JvmField
  public val checkable: LabelView = checkable

  @JvmField
  public val translate: RootLayout = translate

  /**
   * The Space is kept private, so it can be reached only from within this class.
   */
  private val space: Space = space

  public fun getItem(): IconPickerItem? = item

  public abstract fun bindItem(item: IconPickerItem?)
}
