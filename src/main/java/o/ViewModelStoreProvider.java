package o;

/**
 * Gives access to the TaskStore that holds an owner's stored items.
 */
public interface ViewModelStoreProvider {
    TaskStore getViewModelStore();
}
