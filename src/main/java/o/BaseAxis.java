package o;

/** Axis settings under the name the category-axis renderer uses; centerLabels places labels between entries. */
public class BaseAxis extends AxisModel {
    public boolean centerLabels = false;

    @Override
    public boolean isCenterAxisLabels() {
        return this.centerLabels;
    }
}
