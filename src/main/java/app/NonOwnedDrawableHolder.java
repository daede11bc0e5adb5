/*
 * Wraps a Drawable as a Glide resource that reports the drawable's runtime class and a size
 * estimated from its intrinsic pixels.
 */
package app;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

final class NonOwnedDrawableHolder extends DrawableResource<Drawable> {
   NonOwnedDrawableHolder(Drawable drawable) {
      super(drawable);
   }

   @Override
   public final Class<Drawable> getResourceClass() {
      return (Class<Drawable>) drawable.getClass();
   }

   // Approximate size in bytes, assuming four bytes per pixel.
   @Override
   public final int getSize() {
      // For example, width -1 and height 50 give -200, so the max returns 1; a zero dimension also
      // gives 1.
      return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
   }

   // Nothing to release.
   @Override
   public final void recycle() {
   }
}
