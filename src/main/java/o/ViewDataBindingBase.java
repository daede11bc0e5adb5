package o;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Binding base of the PIN view (fragment_view_pin): its toolbar, title, two lines of text, label and
 * the tapped image, the header, the digits field and the change-PIN and timer texts; its model. Its
 * implementation is o.SessionReportingCoordinatorLambda1, which notifies a changed variable by
 * write(id).
 */
public abstract class ViewDataBindingBase extends RenamedViewDataBinding {
    public final LabelView labelView;
    public final AppTextView changePinText;
    public final LinearLayout containerHeader;
    public final EditText digitsView;
    public final AppTextView hintTimer;
    public final AppToolbar toolbar;
    public final AppTextView icon;
    public final AppTextView webView;
    public final AppTextView title;
    public final ImageView container;
    protected Model viewModel;

    protected ViewDataBindingBase(Object bindingComponent, View root, LabelView labelView, AppTextView changePinText,
            LinearLayout containerHeader, EditText digitsView, AppTextView hintTimer, AppToolbar toolbar,
            AppTextView icon, AppTextView webView, AppTextView title, ImageView container) {
        super(bindingComponent, root, 0);
        this.labelView = labelView;
        this.changePinText = changePinText;
        this.containerHeader = containerHeader;
        this.digitsView = digitsView;
        this.hintTimer = hintTimer;
        this.toolbar = toolbar;
        this.icon = icon;
        this.webView = webView;
        this.title = title;
        this.container = container;
    }

    public abstract void setModel(Model viewModel);

    /** notifyPropertyChanged */
    protected void write(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
