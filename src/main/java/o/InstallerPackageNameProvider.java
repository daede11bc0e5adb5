/*
 * Abstract data-binding base for a screen layout that holds a ScreenModel and the views it binds:
 * eight value views, two linear layouts, header, content and footer panels, an image view and a
 * space. Subclasses hold the binding logic that fills these views.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class InstallerPackageNameProvider extends ViewDataBinding {
    /**
     * Left protected so subclasses can read the model during binding.
     */
    protected ScreenModel model;
    public final ValueView firstValueView;
    public final LinearLayout firstLayout;
    public final ValueView secondValueView;
    public final ValueView thirdValueView;
    private LinearLayout secondLayout;
    private HeaderPanel headerPanel;
    public final ValueView fourthValueView;
    public final ContentPanel contentPanel;
    public final ValueView fifthValueView;
    public final ValueView seventhValueView;
    public final ValueView sixthValueView;
    public final FooterPanel footerPanel;
    public final Space space;
    public final ValueView eighthValueView;
    public final ImageView imageView;

    /**
     * The parameter order differs from the field order. For example, headerPanel comes second and
     * secondLayout comes ninth, so callers must follow the parameter list.
     */
    protected InstallerPackageNameProvider(Object obj, View view, ValueView firstValueView, HeaderPanel headerPanel, ContentPanel contentPanel, LinearLayout firstLayout, ValueView secondValueView, ValueView thirdValueView, LinearLayout secondLayout, ValueView fourthValueView, ValueView fifthValueView, ValueView sixthValueView, ValueView seventhValueView, ValueView eighthValueView, ImageView imageView, FooterPanel footerPanel, Space space) {
        // The last argument, 0, tells ViewDataBinding that this binding watches no local
        // observable fields.
        super(obj, view, 0);
        this.firstValueView = firstValueView;
        this.headerPanel = headerPanel;
        this.contentPanel = contentPanel;
        this.firstLayout = firstLayout;
        this.secondValueView = secondValueView;
        this.thirdValueView = thirdValueView;
        this.secondLayout = secondLayout;
        this.fourthValueView = fourthValueView;
        this.fifthValueView = fifthValueView;
        this.sixthValueView = sixthValueView;
        this.seventhValueView = seventhValueView;
        this.eighthValueView = eighthValueView;
        this.imageView = imageView;
        this.footerPanel = footerPanel;
        this.space = space;
    }
}
