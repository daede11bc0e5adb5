package hr.telleza.android.muci.ae.adaptive.elements.groups;

import o.CallValidator;
import o.Lifecycle;
import o.LifecycleListener;

/**
 * Sends lifecycle events to the matching presenter method: onStart, onResume, onPause, onStop and
 * onDestroy.
 */
public class AEGroupSegmentedScanPresenter_LifecycleAdapter implements LifecycleListener {
  private AEGroupSegmentedScanPresenter presenter;

  AEGroupSegmentedScanPresenter_LifecycleAdapter(AEGroupSegmentedScanPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onStateChanged(Lifecycle.Event event, boolean present,
      CallValidator validator) {
    // With no validator each matching event is forwarded; with one, a call goes through only if
    // approveCall grants its method name.
    boolean present_ = validator != null;
    // When the present flag is set, nothing is forwarded for any event.
    if(present) {
      return;
    }
    if(event == Lifecycle.Event.ON_START) {
      if(!present_ || validator.approveCall("onStart")) {
        presenter.onStart();
      }
      return;
    }
    if(event == Lifecycle.Event.ON_RESUME) {
      if(!present_ || validator.approveCall("onResume")) {
        presenter.onResume();
      }
      return;
    }
    if(event == Lifecycle.Event.ON_PAUSE) {
      if(!present_ || validator.approveCall("onPause")) {
        presenter.onPause();
      }
      return;
    }
    if(event == Lifecycle.Event.ON_STOP) {
      if(!present_ || validator.approveCall("onStop")) {
        presenter.onStop();
      }
      return;
    }
    if(event == Lifecycle.Event.ON_DESTROY) {
      if(!present_ || validator.approveCall("onDestroy")) {
        presenter.onDestroy();
      }
      // Events not matched above, such as ON_CREATE or ON_ANY, reach the presenter by no path.
      return;
    }
  }
}
