/*
 * Maps an x, y coordinate pair to a HighlightPoint.
 */
package shared;

import app.HighlightPoint;

public interface PointLookup {
    HighlightPoint read(float x, float y);
}
