/*
 * Builds typefaces with the Font and FontFamily builders, turning font files from a content
 * provider or from resources into one family wrapped as a custom fallback typeface. The typeface
 * style comes from findBestFont's nearest match, or from the font itself for a single resource
 * font. Exceptions other than one unreadable font give null, and the stream and single-info entry
 * points always throw.
 */
package o;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class TypefaceApi28Impl extends TypefaceCompatBaseImpl {

	@Override
	public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontProvider.FontInfo[] fontInfoArr, int style) {
		ContentResolver resolver = context.getContentResolver();
		try {
			int length = fontInfoArr.length;
			// The family builder is created from the first font that builds, so it stays null if
			// no entry yields a font.
			FontFamily.Builder builder = null;
			for (int i = 0; i < length; i++) {
				FontProvider.FontInfo fontInfo = fontInfoArr[i];
				try {
					// Each file is opened read-only and tied to the cancellation signal, and a
					// null descriptor skips the entry.
					ParcelFileDescriptor pfd = resolver.openFileDescriptor(fontInfo.getUri(), "r", cancellationSignal);
					if (pfd == null) {
						continue;
					}
					try {
						Font font = new Font.Builder(pfd).setWeight(fontInfo.getWeight()).setSlant(fontInfo.isItalic() ? 1 : 0).setTtcIndex(fontInfo.getTtcIndex()).build();
						if (builder == null) {
							builder = new FontFamily.Builder(font);
						} else {
							builder.addFont(font);
						}
					} catch (Throwable th) {
						// If building fails, the descriptor is closed before the error is
						// rethrown, and any close failure is kept as suppressed. An IOException
						// then skips the entry, while anything else reaches the outer catch.
						try {
							pfd.close();
						} catch (Throwable th2) {
							th.addSuppressed(th2);
						}
						throw th;
					}
					pfd.close();
				} catch (IOException e) {
					// a font that cannot be read is skipped
				}
			}
			// Empty input, or no readable font, leaves the builder null and gives null.
			if (builder != null) {
				FontFamily family = builder.build();
				return new Typeface.CustomFallbackBuilder(family).setStyle(findBestFont(family, style).getStyle()).build();
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected Typeface createFromInputStream(Context context, InputStream inputStream) {
		// Unsupported here; callers must use the font-info or resource entry points.
		throw new RuntimeException("Do not use this function in API 29 or later.");
	}

	@Override
	protected FontProvider.FontInfo findBestInfo(FontProvider.FontInfo[] fontInfoArr, int style) {
		throw new RuntimeException("Do not use this function in API 29 or later.");
	}

	@Override
	public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String str, int style) {
		try {
			// The requested style is not consulted; the typeface takes the single font's own
			// style.
			Font font = new Font.Builder(resources, id).build();
			FontFamily family = new FontFamily.Builder(font).build();
			return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public Typeface createFromFontFamilyFilesResourceEntry(Context context, FontResources.FamilyEntry familyEntry, Resources resources, int style) {
		Typeface typeface = null;
		try {
			FontResources.FileEntry[] entries = familyEntry.getEntries();
			int length = entries.length;
			FontFamily.Builder builder = null;
			for (int i = 0; i < length; i++) {
				FontResources.FileEntry fileEntry = entries[i];
				try {
					// Fonts load straight from resource ids and also carry variation settings.
					Font font = new Font.Builder(resources, fileEntry.getResourceId()).setWeight(fileEntry.getWeight()).setSlant(fileEntry.isItalic() ? 1 : 0).setTtcIndex(fileEntry.getTtcIndex()).setFontVariationSettings(fileEntry.getVariationSettings()).build();
					if (builder == null) {
						builder = new FontFamily.Builder(font);
					} else {
						builder.addFont(font);
					}
				} catch (IOException e) {
					// a font that cannot be read is skipped
				}
			}
			if (builder == null) {
				return null;
			}
			FontFamily family = builder.build();
			typeface = new Typeface.CustomFallbackBuilder(family).setStyle(findBestFont(family, style).getStyle()).build();
		} catch (Exception e) {
			// fall through and return null
		}
		return typeface;
	}

	private Font findBestFont(FontFamily fontFamily, int style) {
		// Style bit 1 asks for bold (weight 700, otherwise 400) and bit 2 for italic, so style 3
		// targets weight 700 with slant 1.
		int weight = (style & 1) != 0 ? 700 : 400;
		int slant = (style & 2) != 0 ? 1 : 0;
		FontStyle targetStyle = new FontStyle(weight, slant);
		// Needs at least one font, which holds because families are only built from a builder
		// seeded with a font.
		Font font = fontFamily.getFont(0);
		int bestDist = styleDistance(targetStyle, font.getStyle());
		for (int i2 = 1; i2 < fontFamily.getSize(); i2++) {
			Font candidate = fontFamily.getFont(i2);
			int candidateDist = styleDistance(targetStyle, candidate.getStyle());
			// The strict comparison keeps the earliest font on a tie.
			if (candidateDist < bestDist) {
				font = candidate;
				bestDist = candidateDist;
			}
		}
		return font;
	}

	private static int styleDistance(FontStyle a, FontStyle b) {
		// Each 100 of weight gap costs 1 and a slant mismatch costs 2. For a target of 700
		// upright, a 400 upright font scores 3 and a 700 italic font scores 2, so the italic bold
		// wins.
		return Math.abs(a.getWeight() - b.getWeight()) / 100 + (a.getSlant() == b.getSlant() ? 0 : 2);
	}

}
