package o;

import androidx.databinding.DataBindingComponent;

/**
 * The data-binding component under the name the muci.ui bindings and mapper use.
 */
public interface getValueInclusion extends DataBindingComponent {
}
