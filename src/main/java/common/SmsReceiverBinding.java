package common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

/**
 * Binding of the SMS receiver element layout (element_ae_sms_receiver): the countdown text.
 */
public abstract class SmsReceiverBinding extends ViewDataBinding {
    @NonNull
    public final TextView timerText;

    protected SmsReceiverBinding(Object bindingComponent, View root, int localFieldCount, TextView timerText) {
        super(bindingComponent, root, localFieldCount);
        this.timerText = timerText;
    }
}
