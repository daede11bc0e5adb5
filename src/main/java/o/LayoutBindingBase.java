/*
 * Abstract binding holding the views of a two-row layout: five labels, two icons, three spaces,
 * and info, action and footer sections, with a protected model for subclasses to bind.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBindingBase extends ViewDataBinding
{
    /**
     * Left for subclasses; this class never reads or writes it.
     */
    protected LayoutModel model;
    /**
     * Kept private with no accessor here, unlike the public views.
     */
    private Space secondSpace;
    private InfoSection infoSection;
    private Space thirdSpace;
    private Space firstSpace;
    public final LabelView thirdLabel;
    public final ActionSection actionSection;
    public final LabelView fifthLabel;
    public final FooterSection footerSection;
    public final LabelView firstLabel;
    public final ImageView secondIcon;
    public final ImageView firstIcon;
    public final LabelView secondLabel;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LabelView fourthLabel;
    
    /**
     * Arguments arrive in a different order from the field declarations: rows, labels one to five,
     * info section, first icon, action section, first and second spaces, second icon, third space,
     * footer; callers must keep that order.
     */
    protected LayoutBindingBase(final Object o, final View view, final LinearLayout firstRow, final LinearLayout secondRow, final LabelView firstLabel, final LabelView secondLabel, final LabelView thirdLabel, final LabelView fourthLabel, final LabelView fifthLabel, final InfoSection infoSection, final ImageView firstIcon, final ActionSection actionSection, final Space firstSpace, final Space secondSpace, final ImageView secondIcon, final Space thirdSpace, final FooterSection footerSection) {
        super(o, view, 0);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.infoSection = infoSection;
        this.firstIcon = firstIcon;
        this.actionSection = actionSection;
        this.firstSpace = firstSpace;
        this.secondSpace = secondSpace;
        this.secondIcon = secondIcon;
        this.thirdSpace = thirdSpace;
        this.footerSection = footerSection;
    }
}
