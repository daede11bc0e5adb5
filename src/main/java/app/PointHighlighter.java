/*
 * Finds the chart entry nearest to a touch point. getHighlight converts the touch into chart
 * values with the left-axis transformer. It then gathers, from each highlight-enabled data set,
 * the entries at the nearest x. Next it picks the axis side whose entries lie vertically closest
 * to the touch, and returns the entry on that side with the smallest pixel distance, if that
 * distance is under the provider's maximum highlight distance. The results list is reused, so a
 * list from highlightsAtX is valid only until the next lookup.
 */
package app;

import java.util.ArrayList;
import java.util.List;
import o.PooledPointD;

public class PointHighlighter<T extends ChartDataProvider> implements Highlighter {

    protected T provider;

    /**
     * A buffer shared between calls; highlightsAtX clears it each time.
     */
    private List<HighlightPoint> results = new ArrayList<>();

    public PointHighlighter(T source) {
        this.provider = source;
    }

    @Override
    public HighlightPoint getHighlight(float x, float y) {
        ValueTransformer mediaGraphics = provider.getTransformer(VerticalAxis.Side.LEFT);
        // Only the x value of the converted point is used to select entries. The pooled point is
        // recycled once x has been read.
        PooledPointD resultPoint = PooledPointD.obtain(0d, 0d);
        mediaGraphics.valuesForTouchPoint(x, y, resultPoint);

        HighlightPoint sample = highlightForX((float) resultPoint.x, x, y);

        PooledPointD.recycle(resultPoint);

        return sample;
    }

    /**
     * Unlike getHighlight, this returns the pooled point to the caller, who must recycle it.
     */
    protected final PooledPointD valuesForTouch(float x, float y) {
        ValueTransformer graphics = provider.getTransformer(VerticalAxis.Side.LEFT);
        PooledPointD resultPoint = PooledPointD.obtain(0d, 0d);
        graphics.valuesForTouchPoint(x, y, resultPoint);
        return resultPoint;
    }

    protected final HighlightPoint highlightForX(float textureX, float x, float y) {
        List<HighlightPoint> samples = highlightsAtX(textureX);
        if (samples.isEmpty()) {
            return null;
        }

        // If no sample is on a side, that side's distance stays Float.MAX_VALUE. Ties, including
        // the case where both sides are empty, go to RIGHT.
        float dl = minimumDistance(samples, y, VerticalAxis.Side.LEFT);
        float dr = minimumDistance(samples, y, VerticalAxis.Side.RIGHT);

        VerticalAxis.Side hintType = dl < dr ? VerticalAxis.Side.LEFT : VerticalAxis.Side.RIGHT;

        // An exclusive upper bound: a sample at exactly this distance or farther is rejected, and
        // the result is null.
        float bestDiff = provider.getMaxHighlightDistance();

        return closestByPixel(samples, x, y, hintType, bestDiff);
    }

    private static float minimumDistance(List<HighlightPoint> samples, float y, VerticalAxis.Side hint) {
        float min = Float.MAX_VALUE;
        for (int i = 0; i < samples.size(); i++) {
            HighlightPoint tp = samples.get(i);
            if (tp.axis == hint) {
                float diff = Math.abs(tp.drawY - y);
                if (diff < min) {
                    min = diff;
                }
            }
        }
        return min;
    }

    private List<HighlightPoint> highlightsAtX(float textureY) {
        results.clear();

        ChartData siteGroup = plotData();
        // Null chart data or a null data-set list counts as zero sets and yields an empty result.
        int columns = siteGroup == null ? 0 : siteGroup.dataSets == null ? 0 : siteGroup.dataSets.size();
        for (int i = 0; i < columns; i++) {
            DataSeries siteRoot = siteGroup.getDataSet(i);
            if (siteRoot.isHighlightEnabled()) {
                List<HighlightPoint> points = buildHighlights(siteRoot, i, textureY, SeriesLookup.Rounding.CLOSEST);
                results.addAll(points);
            }
        }

        return results;
    }

    protected List<HighlightPoint> buildHighlights(DataSeries root, int titleIndex, float textureX, SeriesLookup.Rounding type) {
        ArrayList<HighlightPoint> points = new ArrayList<HighlightPoint>();

        // Tries an exact x match first. If there is none, it finds the nearest entry under the
        // given rounding and uses every entry that shares that entry's x, so a touch between
        // points snaps to a neighbour.
        List<DataEntry> entries = root.entriesForX(textureX);

        if (entries.size() == 0) {
            DataEntry begintime = root.entryForX(textureX, Float.NaN, type);
            if (begintime != null) {
                entries = root.entriesForX(begintime.getX());
            }
        }
        if (entries.size() == 0) {
            return points;
        }

        // Each highlight records the entry's data coordinates, its pixel coordinates, the data set
        // index and the axis side used for the conversion.
        for (DataEntry entry : entries) {
            ValueTransformer sgm = provider.getTransformer(root.getAxisSide());
            PooledPointD point = sgm.pixelForValues(entry.getX(), entry.getY());
            float x = entry.getX();
            float y = entry.getY();
            float computedX = (float) point.x;
            float computedY = (float) point.y;
            points.add(new HighlightPoint(x, y, computedX, computedY, titleIndex, root.getAxisSide()));
        }
        return points;
    }

    private HighlightPoint closestByPixel(List<HighlightPoint> samples, float x, float y, VerticalAxis.Side hint, float bestDiff) {
        HighlightPoint closest = null;

        float minDiff = bestDiff;

        for (int i = 0; i < samples.size(); i++) {
            HighlightPoint tp = samples.get(i);

            // A null hint accepts every side; highlightForX always passes a concrete side.
            if (!(hint == null || tp.axis == hint)) {
                continue;
            }

            // Euclidean pixel distance. For example, a touch at (100,100) and a sample at
            // (103,104) are 5 apart.
            float diff = distance(x, y, tp.drawX, tp.drawY);

            if (diff < minDiff) {
                minDiff = diff;
                closest = tp;
            }
        }

        return closest;
    }

    protected float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    protected PlotData plotData() {
        return provider.getPlotData();
    }
}
