/*
 * Abstract binding for a layout with a container frame, two linear layouts, an action button and
 * four text views. It holds a SectionsHandler that subclasses set through setHandler. It builds
 * directly on androidx ViewDataBinding, and its constructor only stores the views, keeping
 * secondaryLayout private.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SectionsBinding extends ViewDataBinding {
    public final AppTextView text1;
    public final AppTextView text2;
    public final AppButton actionButton;
    public final LinearLayout primaryLayout;
    private LinearLayout secondaryLayout;
    public final AppTextView text3;
    public final FrameLayout container;
    public final AppTextView text4;
    protected SectionsHandler handler;

    /**
     * The two LinearLayout arguments go to primaryLayout then secondaryLayout, and the four text
     * views go to text1 through text4 in argument order.
     */
    protected SectionsBinding(Object bindingComponent, View view, FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, AppButton button, AppTextView textView1, AppTextView textView2, AppTextView textView3, AppTextView textView4) {
        super(bindingComponent, view, 0);
        this.container = frameLayout;
        this.primaryLayout = linearLayout;
        this.secondaryLayout = linearLayout2;
        this.actionButton = button;
        this.text1 = textView1;
        this.text2 = textView2;
        this.text3 = textView3;
        this.text4 = textView4;
    }

    public abstract void setHandler(SectionsHandler handler);
}
