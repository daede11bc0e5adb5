package o;

/** A limit line under the name the category-axis renderer uses. */
public class LimitMarker extends ThresholdLine {
    public LimitMarker(float limit, String label) {
        super(limit, label);
    }
}
