/*
 * Binds the map screen layout: the constructor maps nine views by id into slots 1 to 9, then
 * executeBindings reads dirty bits to decide what to refresh. Setting the view model marks bit 1,
 * a change of the observed loading LiveData marks bit 0 through onFieldChange, and invalidateAll
 * marks bit 2 for a full pass. Flag updates are synchronized, and binding works on a snapshot of
 * them.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout activity_lbs (the map screen, o.MapActivity, which names it MapActivityBinding):
 * its views by id and its variable viewModel (o.MapViewModel), whose loading state shows the
 * progress bar and whose locate action the locate button runs.
 */
public class ActivityLbsBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.mapControls, 2);
    sViewsWithIds.put(R.id.filterButton, 3);
    sViewsWithIds.put(R.id.locateButton, 4);
    sViewsWithIds.put(R.id.progress, 5);
    sViewsWithIds.put(R.id.searchPanel, 6);
    sViewsWithIds.put(R.id.poiSearchView, 7);
    sViewsWithIds.put(R.id.detailsPanel, 8);
    sViewsWithIds.put(R.id.poiDetailsView, 9);
  }

  public final Toolbar toolbar;
  public final View mapControls;
  public final TextView filterButton;
  public final View locateButton;
  public final ProgressBar progress;
  public final SlidingPanelLayout searchPanel;
  public final PoiSearchView poiSearchView;
  public final SlidingPanelLayout detailsPanel;
  public final PoiDetailsView poiDetailsView;

  @Nullable
  private MapViewModel mViewModel;

  // bit 0: the loading LiveData, bit 1: the view model, bit 2: the first bind
  private long mDirtyFlags = -1L;

  public ActivityLbsBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: slot 0 is the root view, slots 1 to 9 the id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivityLbsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: index 0 is the loading LiveData registered in executeBindings.
    super(bindingComponent, root, 1);
    toolbar = (Toolbar) bindings[1];
    mapControls = (View) bindings[2];
    filterButton = (TextView) bindings[3];
    locateButton = (View) bindings[4];
    progress = (ProgressBar) bindings[5];
    searchPanel = (SlidingPanelLayout) bindings[6];
    poiSearchView = (PoiSearchView) bindings[7];
    detailsPanel = (SlidingPanelLayout) bindings[8];
    poiDetailsView = (PoiDetailsView) bindings[9];
    ((View) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  public void setViewModel(@Nullable MapViewModel viewModel) {
    mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Nullable
  public MapViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags; bit 2 alone passes both masks in executeBindings, so
      // every view is rebound.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A null variable is taken as clearing the view model, whatever its id.
    if (variable == null || variable instanceof MapViewModel) {
      setViewModel((MapViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the loading LiveData; returning true makes the base class request a rebind.
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and reset under the lock, so a change that arrives during binding marks a later
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final MapViewModel viewModel = mViewModel;
    // Example: only the loading value changed, flags 0x1; 0x1 & 0x7 is nonzero but 0x1 & 0x6 is
    // zero, so only the progress bar updates.
    if ((dirtyFlags & 0x7L) != 0) {
      LiveData<Boolean> loading = viewModel != null ? viewModel.getLoading() : null;
      // Moves the observer to the current view model's LiveData; a null view model unregisters it.
      updateLiveDataRegistration(0, loading);
      Boolean isLoading = loading != null ? loading.getValue() : null;
      // Null or false hides the bar; only a true value shows it.
      progress.setVisibility(Boolean.TRUE.equals(isLoading) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Runs on a view model change or a full pass; a null view model removes the listener.
      locateButton.setOnClickListener(viewModel == null ? null : v -> viewModel.onLocateClicked());
    }
  }
}
