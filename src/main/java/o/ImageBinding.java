/*
 * Abstract data-binding base that stores an image view and an included layout binding handed in by
 * subclasses.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

    private ImageView imageView;
    private IncludedLayoutBinding arch;

    protected ImageBinding(Object o, View view, ImageView imageView, IncludedLayoutBinding headResponse) {
        // Passes zero to ViewDataBinding as the count of observable local fields.
        super(o, view, 0);
        this.imageView = imageView;
        this.arch = headResponse;
    }
}
