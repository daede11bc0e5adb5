package o;

/**
 * Holds the check o.TextFitChecker implements: whether the text from start to end, added in the
 * given SDK, has a glyph to draw it.
 */
final class GlyphLookup {
    interface GlyphChecker {
        boolean hasGlyph(CharSequence text, int start, int end, int sdkAdded);
    }
}
