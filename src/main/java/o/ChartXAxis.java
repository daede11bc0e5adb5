package o;

import java.util.ArrayList;
import java.util.List;

/** The x axis of a horizontal bar chart, whose categories run down the side. */
public class ChartXAxis extends BaseAxis {
    public enum LabelPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public LabelPosition position = LabelPosition.TOP;
    public boolean drawLabelsEnabled = true;
    public boolean drawAxisLineEnabled = true;
    public int rotatedLabelWidth = 1;
    public int rotatedLabelHeight = 1;
    public List<LimitMarker> limitLines = new ArrayList<>();
}
