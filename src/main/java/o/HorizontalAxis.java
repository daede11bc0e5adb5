package o;

import java.util.ArrayList;
import java.util.List;

/** The chart's x axis as the horizontal axis renderer reads it. */
public class HorizontalAxis extends AxisModel {
    public enum Position { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public Position position = Position.TOP;
    public boolean labelsEnabled = true;
    public boolean axisLineEnabled = true;
    public boolean avoidFirstLastClipping = false;
    public int labelRotatedWidth = 1;
    public int labelRotatedHeight = 1;
    public List<ThresholdLine> limitLines = new ArrayList<>();
}
