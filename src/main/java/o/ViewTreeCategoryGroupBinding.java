package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;
import widget.TreePickerNodeView;
import widget.TreeRadioGroup;

/**
 * Binding of layout view_tree_category_group (muci.ui mapper): a tree picker's row, its header (the root
 * item's label and an arrow, a tap on it expands or collapses the row) over the radio buttons of its children.
 */
public class ViewTreeCategoryGroupBinding extends ViewsBinding {
  public final View rowView;
  public final TextView header;
  public final TextView label;
  public final View arrow;
  public final TreeRadioGroup radioGroup;

  public ViewTreeCategoryGroupBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    rowView = root;
    header = root.findViewById(R.id.title);
    label = header;
    arrow = root.findViewById(R.id.arrow);
    radioGroup = root.findViewById(R.id.radioGroup);
  }

  public void setNodeView(TreePickerNodeView nodeView) {
    header.setOnClickListener(v -> TreePickerNodeView.toggle(nodeView));
    arrow.setOnClickListener(v -> TreePickerNodeView.toggle(nodeView));
  }
}
