/*
 * Snaps a RecyclerView that uses a LinearLayoutManager so that an item settles against the start,
 * end, top or bottom edge, and can report the position that ends up there. findSnapView picks the
 * target child for the configured gravity and records whether a snap is pending.
 * calculateDistanceToFinalSnap then returns the x and y scroll needed to line that child up.
 * Orientation helpers are created on first use and cached per axis. When a listener is given, an
 * added scroll listener reports the first or last completely visible position each time scrolling
 * goes idle.
 */
package app;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import o.HorizontalHelper;
import o.OrientationHelper;
import o.VerticalHelper;
import o.getShortValue;

import java.util.ArrayList;

public final class GravitySnapHelper extends getShortValue {
   /**
    * Fixed at construction to exactly one of Gravity.START, END, BOTTOM or TOP.
    */
   private int gravity;
   /**
    * Created from whichever layout manager first needs it and never replaced afterwards.
    */
   private OrientationHelper horizontalHelper;
   private OnPositionChangedListener listener;
   /**
    * Set by findSnapView when it finds a target, and cleared by the scroll listener once scrolling
    * settles or goes idle.
    */
   private boolean scrollPending;
   private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
      @Override
      public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
         super.onScrollStateChanged(recyclerView, newState);
         // State 2 is SCROLL_STATE_SETTLING, when the fling or snap animation has taken over.
         if (newState == 2) {
            GravitySnapHelper.this.scrollPending = false;
         }

         // State 0 is SCROLL_STATE_IDLE. Only then is the resting position reported, and -1 (no
         // completely visible item, or a non-linear layout manager) is not passed on.
         if (newState == 0 && GravitySnapHelper.this.listener != null) {
            int position = getPositionForGravity(GravitySnapHelper.this, recyclerView);
            if (position != -1) {
               GravitySnapHelper.this.listener.onPositionChanged(position);
            }

            GravitySnapHelper.this.scrollPending = false;
         }

      }
   };
   private OrientationHelper verticalHelper;
   private boolean isRtl;

   public GravitySnapHelper(int gravity, OnPositionChangedListener listener) {
      // Only the four exact constants pass, so combined values such as START | TOP are rejected.
      if (gravity != 8388611 && gravity != 8388613 && gravity != 80 && gravity != 48) {
         throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");
      } else {
         this.gravity = gravity;
         this.listener = listener;
      }
   }

   @Override
   public final void attachToRecyclerView(RecyclerView recyclerView) {
      // A null view skips this setup but is still passed to the superclass.
      if (recyclerView != null) {
         int currentGravity = this.gravity;
         if (currentGravity == 8388611 || currentGravity == 8388613) {
            // Layout direction exists from API 17, so on older devices isRtl stays false. It is
            // read only for horizontal gravities, so it also stays false for TOP and BOTTOM (1 is
            // LAYOUT_DIRECTION_RTL).
            if (Build.VERSION.SDK_INT >= 17) {
               this.isRtl = recyclerView.getContext().getResources().getConfiguration().getLayoutDirection() == 1;
            }
         }

         // The scroll listener is added only when position callbacks are wanted.
         if (this.listener != null) {
            RecyclerView.OnScrollListener onScrollListener = this.scrollListener;
            recyclerView.addOnScrollListener(onScrollListener);
         }
      }

      super.attachToRecyclerView(recyclerView);
   }

   @Override
   public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutController, View targetView) {
      // Index 0 holds the horizontal distance and index 1 the vertical one. An axis the layout
      // manager can't scroll gets 0.
      int[] distances = new int[2];
      if (layoutController.canScrollHorizontally()) {
         if (this.gravity == 8388611) {
            if (this.horizontalHelper == null) {
               this.horizontalHelper = new HorizontalHelper(layoutController);
            }

            OrientationHelper helper = this.horizontalHelper;
            int distance;
            if (this.isRtl) {
               distance = this.getOffset(targetView, helper, true);
            } else {
               distance = helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
            }

            distances[0] = distance;
         } else {
            // For every gravity but START, the horizontal distance comes from getOffset with
            // fromEnd false: in LTR this is the child's decorated start minus the start padding.
            if (this.horizontalHelper == null) {
               this.horizontalHelper = new HorizontalHelper(layoutController);
            }

            distances[0] = this.getOffset(targetView, this.horizontalHelper, false);
         }
      } else {
         distances[0] = 0;
      }

      if (layoutController.canScrollVertically()) {
         if (this.gravity == 48) {
            if (this.verticalHelper == null) {
               this.verticalHelper = new VerticalHelper(layoutController);
            }

            OrientationHelper helper = this.verticalHelper;
            int distance;
            if (this.isRtl) {
               distance = this.getOffset(targetView, helper, true);
            } else {
               distance = helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
            }

            distances[1] = distance;
            return distances;
         } else {
            // For every gravity but TOP, the vertical distance comes from getOffset with fromEnd
            // false. isRtl is false for vertical gravities, so this is the decorated top minus the
            // top padding.
            if (this.verticalHelper == null) {
               this.verticalHelper = new VerticalHelper(layoutController);
            }

            distances[1] = this.getOffset(targetView, this.verticalHelper, false);
            return distances;
         }
      } else {
         distances[1] = 0;
         return distances;
      }
   }

   @Override
   public final View findSnapView(RecyclerView.LayoutManager layoutController) {
      View snapView;
      // Only LinearLayoutManager is handled; any other manager yields no snap view and clears
      // scrollPending.
      if (!(layoutController instanceof LinearLayoutManager)) {
         snapView = null;
      } else {
         int currentGravity = this.gravity;
         if (currentGravity == 48) {
            if (this.verticalHelper == null) {
               this.verticalHelper = new VerticalHelper(layoutController);
            }

            snapView = this.findSnapViewStart(layoutController, this.verticalHelper);
         } else if (currentGravity == 80) {
            if (this.verticalHelper == null) {
               this.verticalHelper = new VerticalHelper(layoutController);
            }

            snapView = this.findSnapViewEnd(layoutController, this.verticalHelper);
         } else if (currentGravity == 8388611) {
            if (this.horizontalHelper == null) {
               this.horizontalHelper = new HorizontalHelper(layoutController);
            }

            snapView = this.findSnapViewStart(layoutController, this.horizontalHelper);
         } else if (currentGravity == 8388613) {
            if (this.horizontalHelper == null) {
               this.horizontalHelper = new HorizontalHelper(layoutController);
            }

            snapView = this.findSnapViewEnd(layoutController, this.horizontalHelper);
         } else {
            snapView = null;
         }
      }

      boolean pending;
      if (snapView != null) {
         pending = true;
      } else {
         pending = false;
      }

      this.scrollPending = pending;
      return snapView;
   }

   /**
    * Gives the signed pixel distance between a child's edge and the parent's padded edge on that
    * side. In RTL with fromEnd false it uses end edges, otherwise start edges. For example, a
    * decorated start of 40 with a start padding of 16 gives 24, a scroll of 24 px toward the
    * start.
    */
   private int getOffset(View view, OrientationHelper helper, boolean fromEnd) {
      int position;
      int padding;
      if (this.isRtl && !fromEnd) {
         position = helper.getDecoratedEnd(view);
         padding = helper.getEndAfterPadding();
      } else {
         position = helper.getDecoratedStart(view);
         padding = helper.getStartPadding();
      }

      return position - padding;
   }

   /**
    * Chooses the first visible child, or the child after it, as the start-edge target.
    */
   private View findSnapViewStart(RecyclerView.LayoutManager layoutController, OrientationHelper helper) {
      if (!(layoutController instanceof LinearLayoutManager)) {
         return null;
      } else {
         LinearLayoutManager manager = (LinearLayoutManager)layoutController;
         int position = manager.findFirstVisibleItemPosition();
         if (position == -1) {
            return null;
         } else {
            View child = layoutController.findViewByPosition(position);
            float visibleSize;
            int measurement;
            if (this.isRtl) {
               visibleSize = (float)helper.getEnd() - (float)helper.getDecoratedEnd(child);
               measurement = helper.getDecoratedMeasurement(child);
            } else {
               visibleSize = (float)helper.getDecoratedStart(child);
               measurement = helper.getDecoratedMeasurement(child);
            }

            // For example, a visibleSize of 60 over a 100 px measurement gives 0.6, above the 0.5
            // threshold. A zero measurement gives Infinity, which keeps the child, or NaN, which
            // never passes.
            float visibleFraction = visibleSize / (float)measurement;
            boolean atLastItem;
            // When the last adapter item is completely on screen, no target is returned, so no
            // snap is started at the list's end.
            if (manager.findLastCompletelyVisibleItemPosition() == layoutController.getItemCount() - 1) {
               atLastItem = true;
            } else {
               atLastItem = false;
            }

            if (visibleFraction > 0.5F && !atLastItem) {
               return child;
            } else {
               if (atLastItem) {
                  child = null;
               } else {
                  // findViewByPosition returns null if the next position is not laid out, and then
                  // there is no snap.
                  child = layoutController.findViewByPosition(position + 1);
               }

               return child;
            }
         }
      }
   }

   /**
    * Mirrors findSnapViewStart for the end edge. It uses the last visible child, falls back to the
    * child before it, and returns null when item 0 is completely visible.
    */
   private View findSnapViewEnd(RecyclerView.LayoutManager layoutController, OrientationHelper helper) {
      if (!(layoutController instanceof LinearLayoutManager)) {
         return null;
      } else {
         LinearLayoutManager manager = (LinearLayoutManager)layoutController;
         int position = manager.findLastVisibleItemPosition();
         if (position == -1) {
            return null;
         } else {
            View child = layoutController.findViewByPosition(position);
            float visibleSize;
            int measurement;
            if (this.isRtl) {
               visibleSize = (float)helper.getDecoratedStart(child);
               measurement = helper.getDecoratedMeasurement(child);
            } else {
               visibleSize = (float)helper.getEnd() - (float)helper.getDecoratedEnd(child);
               measurement = helper.getDecoratedMeasurement(child);
            }

            float visibleFraction = visibleSize / (float)measurement;
            boolean atFirstItem;
            if (manager.findFirstCompletelyVisibleItemPosition() == 0) {
               atFirstItem = true;
            } else {
               atFirstItem = false;
            }

            if (visibleFraction > 0.5F && !atFirstItem) {
               return child;
            } else {
               if (atFirstItem) {
                  child = null;
               } else {
                  child = layoutController.findViewByPosition(position - 1);
               }

               return child;
            }
         }
      }
   }

   /**
    * Static so the anonymous scroll listener can pass in its owning helper. START and TOP report
    * the first completely visible position, END and BOTTOM the last. It returns -1 for a
    * non-linear manager or when no item qualifies.
    */
   static int getPositionForGravity(GravitySnapHelper snapHelper, RecyclerView recyclerView) {
      RecyclerView.LayoutManager layoutController = recyclerView.getLayoutManager();
      if (!(layoutController instanceof LinearLayoutManager)) {
         return -1;
      } else {
         int currentGravity = snapHelper.gravity;
         return currentGravity != 8388611 && currentGravity != 48 ? ((currentGravity != 8388613 && currentGravity != 80) ? -1 : ((LinearLayoutManager)layoutController).findLastCompletelyVisibleItemPosition()) : ((LinearLayoutManager)layoutController).findFirstCompletelyVisibleItemPosition();
      }
   }

   /**
    * Receives the adapter position left at the gravity edge once scrolling stops.
    */
   public interface OnPositionChangedListener {
      void onPositionChanged(int position);
   }
}
