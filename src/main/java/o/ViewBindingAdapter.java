/*
 * Nested-scrolling parent contract in which each of the five methods overloads the
 * NestedScrollingParent method of the same name, adding one trailing int.
 */
package o;

import android.view.View;
import androidx.core.view.NestedScrollingParent;

/**
 * A nested-scrolling parent: start, accept, pre-scroll, scroll and stop; how flags are read is
 * left to implementations.
 */
public interface ViewBindingAdapter extends NestedScrollingParent {
  void onNestedScroll(View view,
                  int left,
                  int  top,
                  int  right,
                  int  bottom,
                  int flags);

  void onNestedPreScroll(View view,
                        int la,
                        int lb,
                        int[] dest,
                        int flags);

  void onNestedScrollAccepted(View view,
                 View anchor,
                 int x,
                 int y);

  boolean onStartNestedScroll(View view,
                     View anchor,
                     int x,
                     int y);

  void onStopNestedScroll(View view, int visibility);
}
