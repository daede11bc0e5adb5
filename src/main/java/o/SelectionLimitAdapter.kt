/*
 * Extends ChoiceAdapter with an extra view type for LESelectable items and with a selection-limit
 * check reported through Listener. write picks the view type for each position, and
 * sendAccessibilityEvent builds the matching holder, so both must agree on type 2.
 */
package o

import android.view.ViewGroup

import java.util.ArrayList

open class SelectionLimitAdapter(
  private val parent: PresenterContext,
  provider: ComponentProvider?,
  mode: Int,
  model: ChoiceModel?,
  selectable: Boolean,
  val verifyEnabled: Boolean,
  private val maxCount: Int?,
  val threshold: Int?
) : ChoiceAdapter(parent, provider, mode, model, null, null, null, selectable) {

  var listener: Listener? = null

  var verifyItems: List<Int> = ArrayList()

  final override fun sendAccessibilityEvent(target: ViewGroup, type: Int): BaseViewHolder<*> =
    when (type) {
      0 -> ChoiceViewHolder.create(parent.context, target, this)
      2 -> SelectableViewHolder.create(parent.requireContext(), this, target)
      else -> super.sendAccessibilityEvent(target, type)
    }

  // Items of type "LESelectable" use view type 2
  final override fun write(position: Int): Int = when {
    // The size check sends positions past the end of dataSet to the parent's choice of type.
    dataSet.size > position && dataSet[position].type == "LESelectable" -> 2
    else -> super.write(position)
  }

  /**
   * Tells the listener whether the number of selected items has reached [maxCount];
   * without a [maxCount] the limit counts as reached.
   */
  fun checkLimit() {
    // A null model or null items count as 0, and items that are not SelectableChoiceItem are
    // skipped. For example, with maxCount 3 and two items selected, the listener gets false.
    val selectedCount = model?.items?.count { (it as? SelectableChoiceItem)?.isSelected == true } ?: 0
    val limit = maxCount
    listener?.onLimitChanged(limit == null || selectedCount >= limit)
  }

  interface Listener {
    fun onCountChanged(component: String?, selectedItemsCount: Int)
    fun onLimitChanged(hasReachedLimit: Boolean)
    fun onReset()
  }
}
