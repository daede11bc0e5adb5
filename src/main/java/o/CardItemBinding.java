/*
 * Abstract data binding for a card layout that holds references to its child views. Labels, a pin
 * input, a button, a hint layout and an image are public fields, while the container views stay
 * private. Subclasses implement setSnippet for the CameraPosition kept in snippet.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends RenamedViewDataBinding {
    public final LabelTextView checkableBody;
    public final LabelTextView checkableFooter;
    public final LabelTextView checkableHeader;
    public final IconImageButton manufacturer;
    protected CameraPosition snippet;
    public final PinInputView serializer;
    private View mEndBinding;
    private FrameLayout mMiddleBinding;
    public final HintEditLayout hintLayout;
    public final ImageView image;
    private RootContainerLayout mRoot;
    private LinearLayout mStartBinding;

    public abstract void setSnippet(CameraPosition snippet);

    /**
     * Each view is stored once, and the third superclass argument is 0. The parameter named text
     * is kept in mRoot, container in mStartBinding, view2 in mEndBinding and middle in
     * mMiddleBinding.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, LabelTextView checkableHeader, LinearLayout container, PinInputView serializer, IconImageButton manufacturer, RootContainerLayout text, View view2, FrameLayout middle, LabelTextView checkableBody, HintEditLayout hintLayout, LabelTextView checkableFooter, ImageView image) {
        super(_bindingComponent, _root, 0);
        this.checkableHeader = checkableHeader;
        this.mStartBinding = container;
        this.serializer = serializer;
        this.manufacturer = manufacturer;
        this.mRoot = text;
        this.mEndBinding = view2;
        this.mMiddleBinding = middle;
        this.checkableBody = checkableBody;
        this.hintLayout = hintLayout;
        this.checkableFooter = checkableFooter;
        this.image = image;
    }
}
