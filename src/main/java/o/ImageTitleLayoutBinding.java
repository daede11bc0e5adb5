package o;

import android.view.View;
import android.widget.ImageView;

/**
 * Holds the views of an image-title row with an action (ImageTitleBinding) and its model; the
 * subclass routes the action to the model.
 */
public abstract class ImageTitleLayoutBinding extends RenamedViewDataBinding {
    private final LabelView description;
    private final ImageView image;
    public final ButtonView actionView;
    public final ContentLayout layoutView;
    private final LabelView title;
    /**
     * Null until setViewModel is called; the click handler checks for that.
     */
    protected ScrimViewModel viewModel;

    protected ImageTitleLayoutBinding(Object bindingComponent, View root, LabelView description,
            ImageView image, ButtonView actionView, ContentLayout layoutView, LabelView title) {
        super(bindingComponent, root, 0);
        this.description = description;
        this.image = image;
        this.actionView = actionView;
        this.layoutView = layoutView;
        this.title = title;
    }

    public abstract void setViewModel(ScrimViewModel viewModel);
}
