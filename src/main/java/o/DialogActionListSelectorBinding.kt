/*
 * Binds a list selector dialog to an ActionListSelectorListener. The views need no data from the
 * listener. The binding only wires two clicks through onChange: source 1 is the footer and calls
 * onBack, and source 2 is the header and confirms the selection. Confirming builds an action from
 * the selected item, passes it to the listener's action handler and dismisses the dialog. The
 * constructor sets the initial-bind bit that attaches both callbacks.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import hr.telleza.android.jimba.mUCI.si.R
import com.microblink.library.R as MicroblinkR

class DialogActionListSelectorBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : ListSelectorBindingBase(
  bindingComponent, root, bindings[7] as BottomPaddedLayout?, bindings[3] as LinearLayout?,
  bindings[6] as ItemListView?, bindings[5] as SearchView?, bindings[2] as ActionButton?,
  bindings[4] as AppTextView?, bindings[1] as ImageView?
), OnClickListener.Listener {

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {

    // Only id 18, the listener, is accepted.
    when (variableId) {
      18 ->
        {
          setListener(variable as ActionListSelectorListener?)
          return true
        }
    }

    return false
  }

  override fun setListener(listener: ActionListSelectorListener?) {
    mListener = listener
    synchronized(this) {
      // Bit value 1 is recorded, but executeBindings tests only bit value 2, so changing the
      // listener leaves the views untouched.
      mDirtyFlags = mDirtyFlags or 1
    }
    notifyPropertyChanged(18)
    super.requestRebind()
  }

  override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var listener = mListener
    // Bit value 2 is the initial bind, so the callbacks are attached once: the header to source 2
    // and the footer to source 1.
    if ((dirtyFlags and 2L) != 0L) {
      this.mHeader.setOnClickListener(mCallback2)
      this.mFooter.setOnClickListener(mCallback1)
    }
  }
  // Listener Stub Implementations

  override fun onChange(sourceId: Int) {
    // A null listener makes either click a no-op.
    when (sourceId) {
      1 ->  {
        var listener = mListener
        if (listener != null) {
          listener.onBack()
        }
      }
      2 ->  {
        var listener = mListener
        if (listener != null) {
          // The cast throws if dialogAction holds null or a value that is not an ItemHandler.
          val handler = listener.dialogAction.value as ActionListSelectorListener.ItemHandler
          handler.select(listener.selectedItem)
          val selected = listener.selectedItem
          // A selected list item adds its own key/value pair to the parameters of the action it carries
          val action = if (selected is SelectableItem) {
            when (val itemAction = selected.action) {
              is ParameterizedAction -> {
                // Existing parameters are copied first; null counts as empty. Then one pair of
                // handler value text and item key is added. For example, params [p] become [p,
                // (valueText, key)], and that list replaces the action's params.
                val params = ArrayList<ActionParam>()
                val currentParams = itemAction.params
                if (currentParams != null) {
                  params.addAll(currentParams)
                }
                params.add(
                  ActionParam(
                    (listener.dialogAction.value as ActionListSelectorListener.ItemHandler).valueText(selected),
                    selected.key
                  )
                )
                itemAction.params = params
                itemAction
              }
              is RequestAction -> {
                val params = ArrayList<ActionParam>()
                params.addAll(itemAction.params.orEmpty())
                params.add(
                  ActionParam(
                    (listener.dialogAction.value as ActionListSelectorListener.ItemHandler).valueText(selected),
                    selected.key
                  )
                )
                itemAction.params = params
                itemAction
              }
              else -> itemAction
            }
          } else {
            // An item that is not a SelectableItem falls back to the dialog's confirm action.
            listener.selectorDialog.confirmAction
          }
          // A null action skips the handler, but the dialog is still dismissed.
          if (action != null) {
            listener.actionHandler?.handle(action)
          }
          listener.dismiss()
        }
      }
    }
  }

  override fun onFieldChange(
    localFieldId: Int,
    obj: Any?,
    fieldId: Int
  ): Boolean {
    // No fields are observed, so every change returns false.
    return when (localFieldId) {
      else -> false
    }
  }

  companion object {

    /**
     * Slots 3 to 7 of the bindings array receive the header, the title, the search view, the list
     * and the footer.
     */
    private val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.header, 3)
      sViewsWithIds.put(MicroblinkR.id.title, 4)
      sViewsWithIds.put(R.id.searchView, 5)
      sViewsWithIds.put(R.id.list, 6)
      sViewsWithIds.put(R.id.footer, 7)
    }
  }

  // views
  private val mRoot: SelectorRootLayout
  private val mCallback2: View.OnClickListener
  private val mCallback1: View.OnClickListener
  // dirty flag: bit 0 listener, bit 1 initial bind
  private var mDirtyFlags = -1L

  init {
    this.mRoot = bindings[0] as SelectorRootLayout
    this.mRoot.tag = null
    this.mHeader.tag = null
    this.mFooter.tag = null
    root.setTag(R.id.dataBinding, this)
    mCallback2 = OnClickListener(this, 2)
    mCallback1 = OnClickListener(this, 1)
    synchronized(this) {
      // Bit value 2 makes the first executeBindings attach the header and footer callbacks.
      mDirtyFlags = 2L
    }
    requestRebind()
  }

  /**
   * 8 slots, matching indices 0 to 7.
   */
  constructor(
    component: DataBindingComponent?,
    root: View
  ) : this(component, root, mapBindings(component, root, 8, null, sViewsWithIds))
}
