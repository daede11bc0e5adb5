/*
 * Abstract data-binding holder for a layout with two switches, four checkable views and a mode
 * view, storing each view reference the subclass passes in.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {
    public final SwitchView switchFirst;
    public final SwitchView switchSecond;
    /**
     * Only the second checkable view is public; the first, third and fourth are private and are
     * assigned only in the constructor.
     */
    private CheckableView checkableFirst;
    public final CheckableView checkableSecond;
    private CheckableView checkableThird;
    private CheckableView checkableFourth;
    public final ModeView modeView;

    protected ToggleBinding(Object obj, View view, SwitchView switchFirst, SwitchView switchSecond, CheckableView checkableFirst, CheckableView checkableSecond, CheckableView checkableThird, CheckableView checkableFourth, ModeView modeView) {
        super(obj, view, 0);
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.checkableFirst = checkableFirst;
        this.checkableSecond = checkableSecond;
        this.checkableThird = checkableThird;
        this.checkableFourth = checkableFourth;
        this.modeView = modeView;
    }
}
