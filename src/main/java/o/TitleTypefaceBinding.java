package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding base for a layout with two action views, each paired with a linear layout
 * and a text, plus a third layout, a radio group, an edit text, a button, a title and an image.
 * Some views are held as plain Android widgets and others as wrapper references. Subclasses supply
 * a visibility handler through setVisibilityHandler.
 */
public abstract class TitleTypefaceBinding extends ViewDataBinding {

    public final ActionViewRef primaryAction;
    public final ActionViewRef secondAction;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final ButtonRef button;
    public final EditTextRef editText;
    /**
     * The three texts, the third layout, the image and the group view are private and have no
     * accessor here, so only this constructor sets them.
     */
    private TextViewRef firstText;
    private TextViewRef secondText;
    private TextViewRef titleText;
    public final RadioGroup radioGroup;
    private LinearLayout thirdLayout;
    protected VisibilityHandler visibilityHandler;
    public abstract void setVisibilityHandler(final VisibilityHandler visibilityHandler);
    private ImageView imageView;
    private ViewGroupRef groupView;
    /**
     * Subclasses must pass views in this order: group, image, then the action, layout and text of
     * each of the two sections, then the third layout, radio group, edit text, button and title.
     */
    protected TitleTypefaceBinding(final Object bindingComponent, final View root, final ViewGroupRef viewGroupRef, final ImageView imageView, final ActionViewRef actionViewRef, final LinearLayout linearLayout, final TextViewRef textViewRef, final ActionViewRef actionViewRef2, final LinearLayout linearLayout2, final TextViewRef textViewRef2, final LinearLayout linearLayout3, final RadioGroup radioGroup, final EditTextRef editTextRef, final ButtonRef buttonRef, final TextViewRef textViewRef3) {
        super(bindingComponent, root, 0);
        this.groupView = viewGroupRef;
        this.imageView = imageView;
        this.primaryAction = actionViewRef;
        this.firstLayout = linearLayout;
        this.firstText = textViewRef;
        this.secondAction = actionViewRef2;
        this.secondLayout = linearLayout2;
        this.secondText = textViewRef2;
        this.thirdLayout = linearLayout3;
        this.radioGroup = radioGroup;
        this.editText = editTextRef;
        this.button = buttonRef;
        this.titleText = textViewRef3;
    }
}
