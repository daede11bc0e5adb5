/*
 * Binds a generic header page: it finds the page's element container and, for each item, clears
 * the container's background, then sets it to the item's background image once the image loader
 * has fetched it.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout view_header_generic_picker_item (muci.ui mapper): a generic header page, its
 * element's container on the page's background.
 */
public class ViewHeaderGenericPickerItemBinding extends ViewsBinding {
  public final FrameLayout container;
  private ActionListener actionHandler;

  public ViewHeaderGenericPickerItemBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    container = root.findViewById(R.id.container);
  }

  public void setItem(GenericHeaderPickerItem item) {
    // Cleared first so the previous background does not stay on screen while the new image is
    // loading.
    container.setBackground(null);
    ImageLoaderProvider.Companion.get(container.getContext()).load(item.getBackground()).fetch(null, image -> {
      container.setBackground(image.getDrawable());
      return kotlin.Unit.INSTANCE;
    });
  }

  public void setActionHandler(ActionListener actionHandler) {
    this.actionHandler = actionHandler;
  }
}
