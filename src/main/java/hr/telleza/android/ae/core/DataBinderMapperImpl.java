/*
 * Turns a layout resource id plus its inflated root view into the matching typed binding object,
 * for the eleven layouts listed in LAYOUT_IDS. getDataBinder first converts the layout id to a
 * dense index from 1 to 11. It then requires the view's tag to equal the one expected string for
 * that layout before constructing the binding class for it. Unknown layout ids yield null.
 * getDataBinders never builds a binding and only enforces the tag check, and getDependencies lists
 * the androidx base adapters mapper as this mapper's single dependency.
 */
package hr.telleza.android.ae.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import o.AeGroupAsyncBinding;
import o.AeGroupHorizontalBinding;
import o.AeGroupVerticalBinding;
import o.AeUnknownVmBinding;
import o.BindingComponent;
import o.BindingMapper;
import o.ViewAdaptiveBroadcastReceiverBinding;
import o.ViewAdaptiveGroupAsyncBinding;
import o.ViewAdaptiveGroupConstraintBinding;
import o.ViewAdaptiveGroupHorizontalBinding;
import o.GroupValidatorBinding;
import o.GroupVerticalBinding;
import o.UnknownElementBinding;

public class DataBinderMapperImpl extends BindingMapper {
  /**
   * Keys are layout resource ids and values are the case labels used in getDataBinder.
   * SparseIntArray.get returns 0 for an absent key, so 0 means the layout is not handled here and
   * real indices must start at 1.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(11);

  static {
    // Each index put here must have a matching case in the switch below. A new layout needs both a
    // put and a case, or it silently returns null.
    LAYOUT_IDS.put(hr.telleza.android.ae.core.R.layout.element_ae_group_async, 1);
    LAYOUT_IDS.put(hr.telleza.android.ae.core.R.layout.element_ae_group_horizontal, 2);
    LAYOUT_IDS.put(hr.telleza.android.ae.core.R.layout.element_ae_group_vertical, 3);
    LAYOUT_IDS.put(hr.telleza.android.ae.core.R.layout.element_ae_unknown_vm, 4);
    LAYOUT_IDS.put(hr.telleza.android.ae.core.R.layout.view_adaptive_broadcast_receiver, 5);
    LAYOUT_IDS.put(hr.telleza.android.ae.core.R.layout.view_adaptive_group_async, 6);
    LAYOUT_IDS.put(hr.telleza.android.ae.core.R.layout.view_adaptive_group_constraint, 7);
    LAYOUT_IDS.put(hr.telleza.android.ae.core.R.layout.view_adaptive_group_horizontal, 8);
    LAYOUT_IDS.put(hr.telleza.android.ae.core.R.layout.view_adaptive_group_validator, 9);
    LAYOUT_IDS.put(hr.telleza.android.ae.core.R.layout.view_adaptive_group_vertical, 10);
    LAYOUT_IDS.put(hr.telleza.android.ae.core.R.layout.view_adaptive_unknown, 11);
  }

  @Override
  public final ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId) {
    // Example: passing R.layout.element_ae_group_vertical yields 3 and reaches case 3. An id from
    // another module yields 0 and drops straight to the null return.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours, so an untagged view from
      // a foreign layout returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException for any
      // other, putting the received tag in the message to show which string actually arrived.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/element_ae_group_async_0".equals(tag)) {
            return new AeGroupAsyncBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for element_ae_group_async is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/element_ae_group_horizontal_0".equals(tag)) {
            return new AeGroupHorizontalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for element_ae_group_horizontal is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/element_ae_group_vertical_0".equals(tag)) {
            return new AeGroupVerticalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for element_ae_group_vertical is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/element_ae_unknown_vm_0".equals(tag)) {
            return new AeUnknownVmBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for element_ae_unknown_vm is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/view_adaptive_broadcast_receiver_0".equals(tag)) {
            return new ViewAdaptiveBroadcastReceiverBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_adaptive_broadcast_receiver is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/view_adaptive_group_async_0".equals(tag)) {
            return new ViewAdaptiveGroupAsyncBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_adaptive_group_async is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/view_adaptive_group_constraint_0".equals(tag)) {
            return new ViewAdaptiveGroupConstraintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_adaptive_group_constraint is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/view_adaptive_group_horizontal_0".equals(tag)) {
            return new ViewAdaptiveGroupHorizontalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_adaptive_group_horizontal is invalid. Received: " + tag);
        }
        // The class built is decided only by this case, not by the layout name: index 9 builds
        // GroupValidatorBinding and index 10 builds GroupVerticalBinding.
        case  9: {
          if("layout/view_adaptive_group_validator_0".equals(tag)) {
            return new GroupValidatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_adaptive_group_validator is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/view_adaptive_group_vertical_0".equals(tag)) {
            return new GroupVerticalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_adaptive_group_vertical is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/view_adaptive_unknown_0".equals(tag)) {
            return new UnknownElementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_adaptive_unknown is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinders(BindingComponent bindingComponent, View[] views, int layoutId) {
    // Returning early on a null or empty array guarantees views[0] exists below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. A known layout with a tagged first view still ends
      // in null, because no case here builds a binding from several roots.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> getDependencies() {
    // Sized for the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
