/*
 * Abstract binding base that keeps one FrameLayout reference, stored once the parent is built from
 * the root view.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends RenamedViewDataBinding {
  public final android.widget.FrameLayout frameLayout;

  protected BaseFrameBinding(Object bindingComponent, View root
      , android.widget.FrameLayout frameLayout) {
    super(bindingComponent, root, 0);
    this.frameLayout = frameLayout;
  }
}
