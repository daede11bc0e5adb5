/*
 * Holds one character's shape groups, size and width for a given style and font family.
 */
package app;

import com.airbnb.lottie.model.content.ShapeGroup;
import java.util.List;

public final class Glyph {
    private final char character;
    private final String style;
    private final double size;
    public final double width;
    public final List<ShapeGroup> parts;
    private final String family;

    public Glyph(List<ShapeGroup> parts, char character, double size, double width, String style, String family) {
        this.parts = parts;
        this.character = character;
        this.size = size;
        this.width = width;
        this.style = style;
        this.family = family;
    }

    @Override
    public final int hashCode() {
        // Mixes character, family and style with the multiplier 31; size, width and parts do not
        // affect the hash. A null family or style throws here.
        return (((this.character * 31) + this.family.hashCode()) * 31) + this.style.hashCode();
    }
}
