/*
 * Interface for a view component tied to a data binding, with a parent, root view, active flag,
 * refresh, swappable binder and destroy hook.
 */
package app;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public interface BoundView extends ViewComponent
{
    ViewDataBinding getBinding();
    
    BoundView getParent();
    
    boolean isActive();
    
    void refresh();
    
    View getRoot();
    
    ViewBinder swapBinder(final ViewBinder binder);
    
    ViewBinder getBinder();
    
    void onDestroy();
}
