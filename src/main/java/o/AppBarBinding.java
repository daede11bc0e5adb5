/*
 * Abstract data binding for an app-bar screen: it keeps the app bar, coordinator, content layout,
 * two frame containers and a content panel, and its static inflate builds the binding from one
 * fixed layout.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding
{
    protected DevelopmentPlatform platform;
    public final AppBarLayout appBarLayout;
    public final FrameLayout firstContainer;
    public final FrameLayout secondContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout contentLayout;
    public final ContentPanel contentPanel;
    
    protected AppBarBinding(final Object o, final View view, final AppBarLayout appBarLayout, final CoordinatorLayout coordinatorLayout, final LinearLayout contentLayout, final FrameLayout firstContainer, final FrameLayout secondContainer, final ContentPanel contentPanel) {
        // The 0 tells the base binding there are no observable fields to track.
        super(o, view, 0);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.contentPanel = contentPanel;
    }
    
    /**
     * Inflates with the attach flag false, so the caller must add the root view itself; the cast
     * fails if the layout yields another binding type.
     */
    public static AppBarBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Its result is not kept; inflation below gets a null binding component.
        DataBindingUtil.getDefaultComponent();
        // 2131558563 is the layout resource of this binding
        return (AppBarBinding)ViewDataBinding.inflateInternal(layoutInflater, 2131558563, viewGroup, false, null);
    }
    
    /**
     * Abstract, so each concrete binding decides how the platform value reaches the views.
     */
    public abstract void setDevelopmentPlatform(final DevelopmentPlatform p0);
}
