/*
 * Collapses the app bar only when disable is true and the view is enabled. A null layout makes it
 * a no-op.
 */
package hr.telleza.android.muci.ui.adaptive.elements.list

import android.view.View
import com.google.android.material.appbar.AppBarLayout

internal class AEListPresenterClosure2(private val layout: AppBarLayout?) : (View, Boolean) -> Unit {
  override fun invoke(collapse: View, disable: Boolean) {
    if (disable && collapse.isEnabled) {
      layout?.setExpanded(false)
    }
  }
}
