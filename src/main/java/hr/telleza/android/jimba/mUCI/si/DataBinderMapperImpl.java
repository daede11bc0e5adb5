/*
 * Maps no layouts itself, so both binder methods always return null. Its only effect is
 * getDependencies, which lists four other mappers, including the ae.core mapper shown above, so
 * their layouts can be resolved through this one.
 */
package hr.telleza.android.jimba.mUCI.si;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import o.BindingComponent;
import o.BindingMapper;

public class DataBinderMapperImpl extends BindingMapper {
  /**
   * Empty, so get always returns 0 and the tag checks in both methods never run; passing a null
   * view cannot throw here.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinders(BindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> getDependencies() {
    // Capacity matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is the mapper in hr.telleza.android.ae.core that resolves the eleven layouts listed
    // there.
    result.add(new hr.telleza.android.ae.core.DataBinderMapperImpl());
    result.add(new hr.telleza.android.muci.ae.DataBinderMapperImpl());
    result.add(new hr.telleza.android.muci.ui.DataBinderMapperImpl());
    return result;
  }
}
