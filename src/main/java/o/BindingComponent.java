package o;

import androidx.databinding.DataBindingComponent;

/**
 * The data-binding component under the name the bindings and the app and core mappers use.
 */
public interface BindingComponent extends DataBindingComponent {
}
