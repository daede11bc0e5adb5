/*
 * Stores the completer passed to attachCompleter in the shared AtomicReference so any holder of
 * the reference can reach it. It returns a label built from the suffix, for example "preview"
 * becomes "preview-Surface".
 */
package app;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceRequestCallback implements FutureCallbackAdapter.Callback {
   public final AtomicReference reference;
   public final String suffix;

   @Override
   public final Object attachCompleter(FutureCallbackAdapter.Completer completer) {
      AtomicReference target = this.reference;
      String name = this.suffix;
      target.set(completer);
      return name + "-Surface";
   }

   public SurfaceRequestCallback(AtomicReference reference, String suffix) {
      this.reference = reference;
      this.suffix = suffix;
   }
}
