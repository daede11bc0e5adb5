package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_lbs_details_working_hours: the days and the opening time of one line of a
 * branch's working hours.
 */
public abstract class DaysTimeBinding extends ViewDataBinding {
    @NonNull
    public final LabelView days;

    @NonNull
    public final LabelView time;

    protected DaysTimeBinding(Object bindingComponent, View root, LabelView days, LabelView time) {
        super(bindingComponent, root, 0);
        this.days = days;
        this.time = time;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
