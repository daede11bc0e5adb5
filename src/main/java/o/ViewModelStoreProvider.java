package o;

import androidx.lifecycle.ViewModelStore;

/**
 * Gives access to the ViewModelStore that holds an owner's stored items.
 */
public interface ViewModelStoreProvider {
    ViewModelStore getViewModelStore();
}
