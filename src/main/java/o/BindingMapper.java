package o;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * DataBinderMapper under the method names the app and core mappers implement.
 */
public abstract class BindingMapper extends DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId);

  public abstract ViewDataBinding getDataBinders(BindingComponent bindingComponent, View[] views, int layoutId);

  public abstract List<DataBinderMapper> getDependencies();

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return getDataBinder((BindingComponent) bindingComponent, view, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return getDataBinders((BindingComponent) bindingComponent, views, layoutId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return getDependencies();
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
