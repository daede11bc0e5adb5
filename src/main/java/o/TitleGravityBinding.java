/*
 * Abstract data binding base that holds references to a layout's action button, edit text, two
 * icons, title text and two linear layouts, plus a click handler that subclasses supply through
 * setClickHandler. The binding map and group view are private and have no accessor in this class.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleGravityBinding extends ViewDataBinding {

    public final ButtonRef actionButton;
    public final EditTextRef editText;
    public final ImageViewRef leftIcon;
    public final TextViewRef titleText;
    public final LinearLayoutRef bodyLayout;
    public final LinearLayoutRef labelLayout;
    protected ClickHandler clickHandler;
    public final ImageViewRef rightIcon;
    private BindingMap bindingMap;
    private ViewGroupRef groupView;
    public abstract void setClickHandler(final ClickHandler clickHandler);
    protected TitleGravityBinding(final Object bindingComponent, final View root, final BindingMap bindingMap, final LinearLayoutRef linearLayoutRef, final LinearLayoutRef linearLayoutRef2, final ImageViewRef imageViewRef, final ImageViewRef imageViewRef2, final ButtonRef buttonRef, final ViewGroupRef viewGroupRef, final EditTextRef editTextRef, final TextViewRef textViewRef) {
        // A local field count of 0 means no observable fields are tracked for this binding.
        super(bindingComponent, root, 0);
        // Each argument is stored in its matching field, so a subclass must pass its mapped views
        // in exactly this parameter order.
        this.bindingMap = bindingMap;
        this.labelLayout = linearLayoutRef;
        this.bodyLayout = linearLayoutRef2;
        this.leftIcon = imageViewRef;
        this.rightIcon = imageViewRef2;
        this.actionButton = buttonRef;
        this.groupView = viewGroupRef;
        this.editText = editTextRef;
        this.titleText = textViewRef;
    }
}
