/*
 * Turns a CompoundButton checked-change event into a call on the small Listener interface below,
 * which receives only the new checked state.
 */
package app;

import android.widget.CompoundButton;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener
{
    private Listener listener;
    private int value;
    
    public CheckedChangeForwarder(final Listener listener, final int value) {
        this.listener = listener;
        this.value = value;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        this.listener.onChecked(b);
    }
    
    public interface Listener
    {
        /**
         * Called once for each checked-change event, with the button's new state.
         */
        void onChecked(boolean checked);
    }
}
