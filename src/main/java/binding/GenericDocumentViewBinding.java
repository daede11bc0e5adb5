package binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;
import o.ViewsBinding;

/**
 * Binding of layout generic_document_view (app.DocumentViewActivity's ScreenBinding): the toolbar
 * and its title, the document view ({@code adapter}) in its container over the loading view
 * ({@code actionView}), and the action button.
 */
public class GenericDocumentViewBinding extends ViewsBinding {
  public final Toolbar toolbar;
  public final TextView titleView;
  public final ViewGroup container;
  public final o.PdfView adapter;
  public final View actionView;
  public final Button actionButton;

  public GenericDocumentViewBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    toolbar = root.findViewById(R.id.toolbar);
    titleView = root.findViewById(R.id.titleView);
    container = root.findViewById(R.id.container);
    adapter = root.findViewById(R.id.adapter);
    actionView = root.findViewById(R.id.actionView);
    actionButton = root.findViewById(R.id.actionButton);
  }
}
