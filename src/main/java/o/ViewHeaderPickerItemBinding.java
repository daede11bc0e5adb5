package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout view_header_picker_item (muci.ui mapper): a header page, its background image;
 * a tap on it runs the page's action.
 */
public class ViewHeaderPickerItemBinding extends ViewsBinding {
  public final View clickArea;
  public final ImageView background;

  public ViewHeaderPickerItemBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    clickArea = root.findViewById(R.id.clickArea);
    background = root.findViewById(R.id.background);
  }

  public void setItem(CroatiaReferenceParserTemplate.Result item) {
    background.setImageDrawable(null);
    ImageLoaderProvider.Companion.get(background.getContext()).load(item.getBackground()).fetch(null, image -> {
      background.setImageDrawable(image.getDrawable());
      return kotlin.Unit.INSTANCE;
    });
  }
}
