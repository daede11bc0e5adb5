/*
 * Looks up the swipeable-headers layout's views by id once, in the constructor, and holds the
 * fragment that setFragment is given.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;
import shared.PagerView;

/**
 * Binding of layout fragment_adaptive_screen_swipeable_headers (muci.ui mapper): the app bar with the
 * pages (pager, its dots and the large title's area), the toolbar, the content below and the button.
 */
public class FragmentAdaptiveScreenSwipeableHeadersBinding extends ViewsBinding {
  public final ParallaxAppBar appBar;
  public final FrameLayout itemContainer;
  public final PagerView pager;
  public final View title;
  public final RulerView tabs;
  public final ActionToolbar<ActionListener> header;
  public final FrameLayout container;
  public final ImageButton button;
  private BlockingAnalyticsEventLogger fragment;

  /**
   * findViewById infers each field's type, but the header needs an explicit cast to its generic
   * type, which cannot be checked at run time, hence the suppression.
   */
  @SuppressWarnings("unchecked")
  public FragmentAdaptiveScreenSwipeableHeadersBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    // Each lookup returns null if the layout lacks that id, and the final field then stays null.
    appBar = root.findViewById(R.id.appBar);
    itemContainer = root.findViewById(R.id.itemContainer);
    pager = root.findViewById(R.id.pager);
    title = root.findViewById(R.id.title);
    tabs = root.findViewById(R.id.tabs);
    header = (ActionToolbar<ActionListener>) root.findViewById(R.id.header);
    container = root.findViewById(R.id.container);
    button = root.findViewById(R.id.button);
  }

  /**
   * Replaces any earlier fragment; the binding keeps only the last one.
   */
  public void setFragment(BlockingAnalyticsEventLogger fragment) {
    this.fragment = fragment;
  }
}
