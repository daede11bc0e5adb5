/*
 * Declares a pair of locale- and pattern-driven string conversions, format and parse.
 */
package o;

import java.util.Locale;

public interface LocaleFormatter {

	public String format(Locale locale, String datePattern, String data);

	public String parse(Locale locale, String datePattern, String data);

}
