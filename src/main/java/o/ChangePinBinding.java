/*
 * Abstract binding holder for a PIN change screen. It has three PinInputView fields for the
 * current, new and confirmed PIN, an info text, a title, a header barrier and an action button in
 * a root layout. The constructor only stores the views, keeping barrierHeader, title and rootView
 * private. Subclasses implement setHandler.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChangePinBinding extends RenamedViewDataBinding {
    public final PinInputView inputConfirmNewPin;
    public final PinInputView inputNewPin;
    public final AppButton actionButton;
    protected ActionHandler handler;
    public final PinInputView inputCurrentPin;
    private BarrierView barrierHeader;
    public final ScreenLayout rootLayout;
    public final AppTextView textInfo;
    private AppTextView title;
    private RootContainer rootView;

    protected ChangePinBinding(Object bindingComponent, View view, BarrierView barrierHeader, PinInputView inputConfirmNewPin, PinInputView inputCurrentPin, PinInputView inputNewPin, AppButton actionButton, RootContainer rootView, ScreenLayout rootLayout, AppTextView textInfo, AppTextView title) {
        super(bindingComponent, view, 0);
        this.barrierHeader = barrierHeader;
        this.inputConfirmNewPin = inputConfirmNewPin;
        this.inputCurrentPin = inputCurrentPin;
        this.inputNewPin = inputNewPin;
        this.actionButton = actionButton;
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.textInfo = textInfo;
        this.title = title;
    }

    public abstract void setHandler(ActionHandler handler);
}
