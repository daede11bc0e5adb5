/*
 * Base data binding that exposes a LinearLayout and a FrameLayout. It passes 0 to ViewDataBinding
 * as its count of observable local fields.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearFrameBinding extends ViewDataBinding {
   public final FrameLayout frameLayout;

   protected LinearFrameBinding(Object bindingComponent, View root, LinearLayout linearLayout, FrameLayout frameLayout) {
      super(bindingComponent, root, 0);
      this.linearLayout = linearLayout;
      this.frameLayout = frameLayout;
   }

   public final LinearLayout linearLayout;
}
