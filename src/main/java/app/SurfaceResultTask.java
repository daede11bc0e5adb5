package app;

import android.view.Surface;

public final class SurfaceResultTask implements Runnable {
   public final ResultConsumer consumer;
   public final Surface surface;

   @Override
   public final void run() {
      ResultConsumer target = this.consumer;
      Surface resultSurface = this.surface;
      target.accept(new SurfaceResult(3, resultSurface));
   }

   public SurfaceResultTask(ResultConsumer consumer, Surface surface) {
      this.consumer = consumer;
      this.surface = surface;
   }
}
