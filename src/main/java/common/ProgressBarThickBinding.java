/*
 * Holds the thick progress bar layout's LinearProgressIndicator, set once by the constructor for
 * subclasses to create. It has the same shape as the thin bar's binding but is a separate type for
 * the other layout.
 */
package common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of the thick progress bar element layout (element_ae_progress_bar_thick).
 */
public abstract class ProgressBarThickBinding extends ViewDataBinding {
    @NonNull
    public final LinearProgressIndicator indicator;

    protected ProgressBarThickBinding(Object bindingComponent, View root, int localFieldCount, LinearProgressIndicator indicator) {
        // ViewDataBinding takes the component, root and local field count, and this class adds
        // only the indicator view.
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
    }
}
