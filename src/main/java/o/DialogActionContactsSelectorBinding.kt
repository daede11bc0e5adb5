/*
 * Binds a contacts selector dialog layout to an ActionContactsListener and an ActionDelegate.
 * executeBindings copies the title, the subtitle and the location from the listener's dialogAction
 * into the views and hides the views that have no data. A click on the search view is passed
 * through the callback to onChange, which posts true to the delegate. Setters mark bits in
 * mDirtyFlags and request a rebind; the constructor sets the initial-bind bit.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import hr.telleza.android.jimba.mUCI.si.R

class DialogActionContactsSelectorBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : ContactsSelectorBindingBase(
  bindingComponent, root, bindings[3] as LocationInfoView?, bindings[7] as FrameLayout?,
  bindings[6] as ItemListView?, bindings[5] as SearchView?, bindings[2] as AppTextView?,
  bindings[1] as AppTextView?, bindings[4] as AppToolbar?
), OnClickListener.Listener {

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {

    // Id 18 is the listener and id 22 is the delegate. The delegate sets bit value 2, which no
    // mask in executeBindings tests, because the delegate is read only when a click arrives.
    when (variableId) {
      18 ->
        {
          setListener(variable as ActionContactsListener?)
          return true
        }
      22 ->
        {
          mDelegate = variable as ActionDelegate?
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
          }
          notifyPropertyChanged(22)
          super.requestRebind()
          return true
        }
    }

    return false
  }

  override fun setListener(listener: ActionContactsListener?) {
    mListener = listener
    synchronized(this) {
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
    val delegate = mDelegate

    var listenerTitle: String? = null
    var listenerToShow: Boolean = false
    var listenerToShowInt8freeVarViewGONEViewVISIBLE = 0
    var listenergetSubtitle: String? = null
    var listenergetSubtitleInt8freeVarViewGONEViewVISIBLE = 0
    var listenerLocation: ContactLocation? = null

    var listenerGetDialogAction: ActionContactsSelectorDialog? = null

    // Mask 5 means the listener changed or this is the initial bind. If the listener or its
    // dialogAction is null, all three values stay null, so both the list and the search view
    // become GONE.
    if ((dirtyFlags and 5L) != 0L) {

      if (listener != null) {
        listenerGetDialogAction = listener.dialogAction
      }
      if (listenerGetDialogAction != null) {
        listenerTitle = listenerGetDialogAction.title
        listenergetSubtitle = listenerGetDialogAction.subtitle
        listenerLocation = listenerGetDialogAction.location
      }

      // The list is shown only when a location exists. For example, a null location gives GONE.
      listenerToShow = listenerLocation != null
      if (listenerToShow) {
        listenerToShowInt8freeVarViewGONEViewVISIBLE = View.VISIBLE
      } else {
        listenerToShowInt8freeVarViewGONEViewVISIBLE = View.GONE
      }
      if (listenergetSubtitle != null) {
        listenergetSubtitleInt8freeVarViewGONEViewVISIBLE = View.VISIBLE
      } else {
        listenergetSubtitleInt8freeVarViewGONEViewVISIBLE = View.GONE
      }
    }
    // Bit value 4 comes only from the constructor, so the click callback is attached once.
    if ((dirtyFlags and 4L) != 0L) {
      this.mSearchView.setOnClickListener(mCallback1)
    }

    if ((dirtyFlags and 5L) != 0L) {
      TextBindingAdapter.setText(this.mSearchView, listenergetSubtitle)
      this.mSearchView.visibility = listenergetSubtitleInt8freeVarViewGONEViewVISIBLE
      LocationBindingAdapter.setLocation(this.mList, listenerLocation)
      this.mList.visibility = listenerToShowInt8freeVarViewGONEViewVISIBLE
      TextBindingAdapter.setText(this.mTitle, listenerTitle)
    }

  }
  // Listener Stub Implementations

  override fun onChange(sourceId: Int) {
    // Does nothing when no delegate has been set; otherwise it posts true to the delegate's
    // dialogAction.
    var delegate: ActionDelegate? = mDelegate
    if (delegate != null) {
      delegate.dialogAction.read(true)
    }
  }

  override fun onFieldChange(
    localFieldId: Int,
    obj: Any?,
    fieldId: Int
  ): Boolean {
    // This layout observes no fields, so every field change is ignored.
    return when (localFieldId) {
      else -> false
    }
  }

  companion object {

    /**
     * Assigns the toolbar, the search view, the list and the placeholder to slots 4 to 7 of the
     * bindings array.
     */
    private val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.toolbar, 4)
      sViewsWithIds.put(R.id.searchView, 5)
      sViewsWithIds.put(R.id.list, 6)
      sViewsWithIds.put(R.id.emptyPlaceHolder, 7)
    }
  }

  // views
  private val mRoot: SelectorRootLayout
  private val mCallback1: View.OnClickListener
  // dirty flag: bit 0 listener, bit 1 delegate, bit 2 initial bind
  private var mDirtyFlags = -1L

  init {
    this.mSearchView.tag = null
    this.mRoot = bindings[0] as SelectorRootLayout
    this.mRoot.tag = null
    this.mList.tag = null
    this.mTitle.tag = null
    root.setTag(R.id.dataBinding, this)
    mCallback1 = OnClickListener(this, 1)
    synchronized(this) {
      // Only the initial-bind bit is set, and with mask 5 it triggers a full pass on the first
      // executeBindings.
      mDirtyFlags = 4L
    }
    requestRebind()
  }

  /**
   * 8 slots, covering indices 0 to 7.
   */
  constructor(
    component: DataBindingComponent?,
    root: View
  ) : this(component, root, mapBindings(component, root, 8, null, sViewsWithIds))
}
