/*
 * Binds a map-style screen layout to a MainViewModel. It shows or hides a details panel from the
 * view model's selected LiveData and handles clicks on a floating button. Setting the view model
 * or a change in the LiveData sets bits in mDirtyFlags and requests a rebind, and executeBindings
 * then consumes those bits. The constructor must run first: it maps the views, wires the click
 * callback and sets the initial-bind bit.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import hr.telleza.android.jimba.mUCI.si.R

class CrashlyticsBackgroundWorker private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : LbsBindingBase(
  bindingComponent, root, bindings[8] as FrameLayout?, bindings[7] as LbsDetailsView?, bindings[5] as LbsSearchView?,
  bindings[2] as ActionButton?, bindings[1] as ProgressBar?, bindings[6] as SlidingPanelLayout?,
  bindings[4] as SlidingPanelLayout?, bindings[3] as AppToolbar?
), OnClickListener.Listener {

  /**
   * A non-zero flag word means some change has not yet been pushed to the views by
   * executeBindings.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {

    // Only variable id 22 (the view model) is accepted; returning false tells the caller this
    // layout has no such variable.
    when (variableId) {
      22 ->
        {
          setViewModel(variable as MainViewModel?)
          return true
        }
    }

    return false
  }

  override fun setViewModel(viewModel: MainViewModel?) {
    mViewModel = viewModel
    synchronized(this) {
      // Bit value 2 marks the view model as changed, which falls under the mask 7 that
      // executeBindings tests.
      mDirtyFlags = mDirtyFlags or 2
    }
    notifyPropertyChanged(22)
    super.requestRebind()
  }

  override fun onFieldChange(
    localFieldId: Int,
    obj: Any?,
    fieldId: Int
  ): Boolean {
    // Local field 0 is the selected LiveData that executeBindings registers under slot 0; no other
    // slot is registered, so every other slot reports no change.
    return when (localFieldId) {
      0 -> {
        obj as LiveData<*>?
        onChangeViewModelLiveData(fieldId)
      }
      else -> false
    }
  }

  private fun onChangeViewModelLiveData(ViewModelLiveDataIndex: Int): Boolean {
    when (ViewModelLiveDataIndex) {
      0 ->
        {
          synchronized(this) {
            // Bit value 1 makes the next executeBindings read the selected value again.
            mDirtyFlags = mDirtyFlags or 1
          }
          return true
        }
    }
    return false
  }

  override fun executeBindings() {
    var dirtyFlags: Long
    // The flags are read and cleared in one locked step, so a change that arrives during binding
    // sets fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModel = mViewModel
    // Mask 7 covers the LiveData, the view model and the initial bind, so any of them re-registers
    // the observer and rereads the value.
    val viewModelSelected = if ((dirtyFlags and 7L) != 0L) {
      val viewModelSelectedLiveData = viewModel?.selectedLiveData as LiveData<Boolean>?
      updateLiveDataRegistration(0, viewModelSelectedLiveData)
      viewModelSelectedLiveData?.value
    } else null
    // Bit value 4 is set only by the constructor, so the click listener is attached once.
    if ((dirtyFlags and 4L) != 0L) {
      this.mFloatButton.setOnClickListener(mCallback1)
    }
    if ((dirtyFlags and 7L) != 0L) {
      // Only an explicit false hides the panel; null or true both give VISIBLE.
      var viewModelSelected_Int8freeVarViewVISIBLEViewGONE = if ((viewModelSelected == null) || (viewModelSelected == true)) View.VISIBLE else View.GONE
      this.mDetailsLayout.visibility = viewModelSelected_Int8freeVarViewVISIBLEViewGONE
    }
  }

  // Listener Stub Implementations

  override fun onChange(sourceId: Int) {
    // Handles the floating-button click. With no items loaded yet, it starts loading and shows a
    // dialog whose positive action receives the view model. Otherwise it posts the scale of the
    // repository item whose name matches the selected item. Nothing is posted when there is no
    // selection, no match or no scale.
    var viewModel: MainViewModel? = mViewModel
    if (viewModel != null) {
      viewModel.apply {
        val itemsLiveData = itemsLiveData
        if ((itemsLiveData.value as List<*>?) == null) {
          loadingLiveData.onLoading()
          messageLiveData.read(
            ViewEvent.MessageWrapper(
              DialogConfig(
                titleRes = 2131886877,
                messageRes = 2131886875,
                positiveButtonRes = 2131886388,
                onPositiveClick = PositiveButtonAction(this),
                negativeButtonRes = 2131886859
              )
            )
          )
        } else {
          selectedItem?.let {
            repository.current()?.items?.find { location ->
              location.name == it.name
            }?.scale
          }?.let {
            messageLiveData.read(ViewEvent.ScaleWrapper(it))
          }
        }
      }
    }
  }

  companion object {

    /**
     * Maps view ids to slots in the bindings array, matching the casts passed to the superclass.
     */
    private val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.toolbar, 3)
      sViewsWithIds.put(R.id.slidingSearchLayout, 4)
      sViewsWithIds.put(R.id.lbsSearch, 5)
      sViewsWithIds.put(R.id.slidingDetailsLayout, 6)
      sViewsWithIds.put(R.id.lbsDetails, 7)
      sViewsWithIds.put(R.id.floatButton, 8)
    }
  }

  private val mCallback1: View.OnClickListener

  // dirty flag: bit 0 selected LiveData, bit 1 view model, bit 2 initial bind
  private var mDirtyFlags = -1L

  // views
  private val mRoot: FrameLayout

  init {
    this.mRoot = bindings[0] as FrameLayout
    // The tags on the root, the button and the panel are cleared, so the views hold no leftover
    // tag values.
    this.mRoot.tag = null
    this.mFloatButton.tag = null
    this.mDetailsLayout.tag = null
    root.setTag(R.id.dataBinding, this)
    mCallback1 = OnClickListener(this, 1)
    synchronized(this) {
      // Setting only bit value 4 makes the first pass attach the click listener and also run the
      // mask 7 block.
      mDirtyFlags = 4L
    }
    requestRebind()
  }

  /**
   * mapBindings fills an array of 9 slots, one for each index used above.
   */
  constructor(
    component: DataBindingComponent?,
    root: View
  ) : this(component, root, mapBindings(component, root, 9, null, sViewsWithIds))
}
