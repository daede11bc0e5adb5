/*
 * Data binding for a layout whose only bound view is a FrameLayout, with no variables or
 * observable fields. dirtyFlags records pending work: the constructor sets it to 1, the check
 * method reports true while it is nonzero, and the execute method clears it to 0. The one-argument
 * variable setter accepts any variable, and the field-change method always reports no change.
 */
package app;

import android.view.View;
import android.widget.FrameLayout;

import hr.telleza.android.jimba.mUCI.si.R;
import o.BindingComponent;
import o.FrameBinding;

public final class FrameBindingImpl extends FrameBinding {
   private long dirtyFlags = -1L;

   public FrameBindingImpl(BindingComponent bindingComponent, View root) {
      // The array built by read supplies the frame layout at index 0 for the private constructor.
      this(bindingComponent, root, read(bindingComponent, root, 1, null, null));
   }

   private FrameBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (FrameLayout)bindings[0]);
      this.frameLayout.setTag(null);
      // Tagging the root with this binding lets code holding the view find its binding.
      root.setTag(R.id.dataBinding, this);
      // Written under the same lock as the reads and the clear below, so every thread sees a
      // consistent value.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.MediaBrowserCompat$MediaItem$1();
   }

   @Override
   public final boolean MediaBrowserCompat$ItemReceiver() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void RemoteActionCompatParcelizer() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

   }

   @Override
   public final boolean IconCompatParcelizer(int variableId, Object variable) {
      return true;
   }

   @Override
   public final boolean IconCompatParcelizer(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
