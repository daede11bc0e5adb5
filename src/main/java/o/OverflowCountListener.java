/*
 * Adapts ValuePicker change events to the static ValueChangeHost.onValueChanged, passing the
 * stored host and the three ints but not the picker.
 */
package o;

public final class OverflowCountListener implements ValuePicker.OnValueChangeListener {
    private ValueChangeHost builder;

    public OverflowCountListener(ValueChangeHost host) {
        this.builder = host;
    }

    @Override // o.ValuePicker.OnValueChangeListener
    public final void onEvent(ValuePicker picker, int i, int i2, int i3) {
        ValueChangeHost.onValueChanged(this.builder, i, i2, i3);
    }
}
