/*
 * Relays lifecycle events to the presenter. ON_START through ON_DESTROY each call the presenter
 * method of the same name, and ON_CREATE and ON_ANY do nothing. With a MethodCallsLogger supplied,
 * each call runs only if approveCall allows it.
 */
package hr.telleza.android.muci.ae.adaptive.elements.groups;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AEGroupSegmentedScanPresenter_LifecycleAdapter implements GeneratedAdapter {
  private AEGroupSegmentedScanPresenter presenter;

  AEGroupSegmentedScanPresenter_LifecycleAdapter(AEGroupSegmentedScanPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean present,
      MethodCallsLogger validator) {
    // With a null validator there is no approval step, so every matching event calls the presenter
    // directly.
    boolean present_ = validator != null;
    // A pass with present set to true is skipped entirely, so presenter methods run only on the
    // pass where it is false.
    if(present) {
      return;
    }
    // Each branch returns after handling its event because exactly one event is delivered per
    // call.
    if(event == Lifecycle.Event.ON_START) {
      if(!present_ || validator.approveCall("onStart", 1)) {
        presenter.onStart();
      }
      return;
    }
    if(event == Lifecycle.Event.ON_RESUME) {
      if(!present_ || validator.approveCall("onResume", 1)) {
        presenter.onResume();
      }
      return;
    }
    if(event == Lifecycle.Event.ON_PAUSE) {
      if(!present_ || validator.approveCall("onPause", 1)) {
        presenter.onPause();
      }
      return;
    }
    if(event == Lifecycle.Event.ON_STOP) {
      if(!present_ || validator.approveCall("onStop", 1)) {
        presenter.onStop();
      }
      return;
    }
    if(event == Lifecycle.Event.ON_DESTROY) {
      if(!present_ || validator.approveCall("onDestroy", 1)) {
        presenter.onDestroy();
      }
      return;
    }
  }
}
