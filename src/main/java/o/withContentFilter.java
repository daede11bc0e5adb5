/*
 * Adapts data binding's DataBinderMapper to abstract methods that take a getValueInclusion. Each
 * lookup override casts the component it gets and delegates, and tag lookup answers 0 so another
 * mapper is asked.
 */
package o;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * DataBinderMapper under the method names the muci.ui mapper implements.
 */
public abstract class withContentFilter extends DataBinderMapper {
  public abstract ViewDataBinding IconCompatParcelizer(getValueInclusion component, View view, int layoutId);

  public abstract ViewDataBinding write(getValueInclusion component, View[] views, int layoutId);

  public abstract List<DataBinderMapper> write();

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The cast fails with ClassCastException for a component that is not a getValueInclusion; null
    // passes through.
    return IconCompatParcelizer((getValueInclusion) component, view, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return write((getValueInclusion) component, views, layoutId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The dependency mappers come only from the subclass's write().
    return write();
  }

  /** No layout is found by its tag here: 0 tells MergedDataBinderMapper to ask the next mapper. */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
