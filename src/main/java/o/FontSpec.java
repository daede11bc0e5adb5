/*
 * Holds a font's name, two descriptive strings and a size, plus a non-final typeface field that
 * can be assigned after construction.
 */
package o;

import android.graphics.Typeface;

public final class FontSpec {
    public Typeface typeface;
    public final String name;
    public final String style;
    public final String path;
    private final float size;

    public FontSpec(String name, String weight, String style, float size) {
        this.name = name;
        this.style = weight;
        this.path = style;
        this.size = size;
    }
}
