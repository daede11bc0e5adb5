package o;

import android.view.View;

/**
 * View operations for margins, drawn location, anchoring and visibility; how flags are read is
 * left to implementations.
 */
public interface ViewBindingAdapter extends BindingBase {
  void setMargins(View view,
                  int left,
                  int  top,
                  int  right,
                  int  bottom,
                  int flags);

  void getLocationDrawn(View view,
                        int la,
                        int lb,
                        int[] dest,
                        int flags);

  void setAnchor(View view,
                 View anchor,
                 int x,
                 int y);

  boolean isAttached(View view,
                     View anchor,
                     int x,
                     int y);

  void setVisibility(View view, int visibility);
}
