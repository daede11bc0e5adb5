package o;

/** The chart view a renderer draws for (the horizontal bar chart of the category-axis renderer). */
public interface ChartLayout {
}
