/*
 * Runnable that hands the consumer a SurfaceResult made from the fixed code 3 and the stored
 * surface, on whatever executor runs it.
 */
package app;

import android.view.Surface;

import androidx.core.util.Consumer;

public final class SurfaceResultTask implements Runnable {
   public final Consumer<SurfaceResult> consumer;
   public final Surface surface;

   @Override
   public final void run() {
      Consumer<SurfaceResult> target = this.consumer;
      Surface resultSurface = this.surface;
      target.accept(new SurfaceResult(3, resultSurface));
   }

   public SurfaceResultTask(Consumer<SurfaceResult> consumer, Surface surface) {
      this.consumer = consumer;
      this.surface = surface;
   }
}
