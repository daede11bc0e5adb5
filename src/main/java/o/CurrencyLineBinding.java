/*
 * Holds the four views of one exchange-rate line as fixed fields for the generated implementation;
 * the constructor passes 0 observed fields, so rebinding starts only through invalidateAll.
 */
package o;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of item_exchange_rate: one currency with its two rate lines, split by a barrier.
 */
public abstract class CurrencyLineBinding extends ViewDataBinding {
    @NonNull
    public final BarrierView barrier;

    @NonNull
    public final LabelView currency;

    @NonNull
    public final LabelView endLine;

    @NonNull
    public final LabelView startLine;

    protected CurrencyLineBinding(Object bindingComponent, View root, BarrierView barrier, LabelView currency,
                                  LabelView endLine, LabelView startLine) {
        super(bindingComponent, root, 0);
        this.barrier = barrier;
        this.currency = currency;
        this.endLine = endLine;
        this.startLine = startLine;
    }

    /**
     * This only schedules a rebind; the implementation's own flags decide what executeBindings
     * redoes.
     */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
