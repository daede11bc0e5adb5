package o;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEBarcodePresenter;

/**
 * Binding base of the barcode element (element_ae_barcode): its share action, its code's container
 * with the barcode image and text, the two descriptions, the bottom space, the share's divider and
 * the presenter.
 */
public abstract class BarcodeLayoutBinding extends ViewDataBinding {
    public final StyledTextView share;
    public final LinearLayout rootLayout;
    public final LinearLayout containerCode;
    public final View dividerShare;
    public final StyledImageView imgBarcode;
    public final Space spaceBottom;
    public final StyledTextView textBarcode;
    public final StyledTextView textDescriptionBottom;
    public final StyledTextView textDescriptionTop;
    protected AEBarcodePresenter presenter;

    protected BarcodeLayoutBinding(Object bindingComponent, View root, StyledTextView share, LinearLayout rootLayout,
            LinearLayout containerCode, View dividerShare, StyledImageView imgBarcode, Space spaceBottom,
            StyledTextView textBarcode, StyledTextView textDescriptionBottom, StyledTextView textDescriptionTop) {
        super(bindingComponent, root, 0);
        this.share = share;
        this.rootLayout = rootLayout;
        this.containerCode = containerCode;
        this.dividerShare = dividerShare;
        this.imgBarcode = imgBarcode;
        this.spaceBottom = spaceBottom;
        this.textBarcode = textBarcode;
        this.textDescriptionBottom = textDescriptionBottom;
        this.textDescriptionTop = textDescriptionTop;
    }

    /** The implementation keeps its dirty flags to itself: a rebind runs its bindings. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
