/*
 * Keeps a joda-time formatter's settings as public final fields, next to a formatter built once
 * from those settings, and prints dates with it. The public constructor stores each setting and
 * then applies them all to a new DateTimeFormatter. The package constructor reads the settings out
 * of an existing formatter and passes them on. Printing turns the date into its partial and hands
 * it to the built formatter.
 */
package o;

import java.util.Locale;
import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeParser;
import org.joda.time.format.DateTimePrinter;

/** A date formatter (the date input's text, o.DatePickerEditText): joda-time's DateTimeFormatter and its settings. */
public final class firstNameNativeGet {
    public final DateTimePrinter MediaBrowserCompat$ItemReceiver;
    public final DateTimeParser IconCompatParcelizer;
    public final Locale MediaBrowserCompat$CustomActionResultReceiver;
    public final boolean read;
    public final Chronology RemoteActionCompatParcelizer;
    public final DateTimeZone MediaBrowserCompat$MediaItem;
    public final Integer MediaBrowserCompat$SearchResultReceiver;
    public final int write;
    private final DateTimeFormatter formatter;

    /** printer, parser, locale (null: default), offset parsed, chronology, zone, pivot year, default year */
    public firstNameNativeGet(DateTimePrinter printer, DateTimeParser parser, Locale locale, boolean offsetParsed,
            Chronology chronology, DateTimeZone zone, Integer pivotYear, int defaultYear) {
        MediaBrowserCompat$ItemReceiver = printer;
        IconCompatParcelizer = parser;
        MediaBrowserCompat$CustomActionResultReceiver = locale;
        read = offsetParsed;
        RemoteActionCompatParcelizer = chronology;
        MediaBrowserCompat$MediaItem = zone;
        MediaBrowserCompat$SearchResultReceiver = pivotYear;
        write = defaultYear;
        // Each with-call returns a new formatter, so the chain applies the locale, chronology,
        // zone, pivot year and default year.
        DateTimeFormatter f = new DateTimeFormatter(printer, parser).withLocale(locale).withChronology(chronology)
                .withZone(zone).withPivotYear(pivotYear).withDefaultYear(defaultYear);
        // Offset parsing is applied only when the flag is true; otherwise the chained formatter is
        // used as it is.
        formatter = offsetParsed ? f.withOffsetParsed() : f;
    }

    /**
     * Copies every setting of f through its getters, so the result prints as f does.
     */
    firstNameNativeGet(DateTimeFormatter f) {
        this(f.getPrinter(), f.getParser(), f.getLocale(), f.isOffsetParsed(), f.getChronology(), f.getZone(),
                f.getPivotYear(), f.getDefaultYear());
    }

    /** The date's text. */
    public String IconCompatParcelizer(upceNativeSet date) {
        // The date is printed through its ReadablePartial, so only the fields that partial holds
        // feed the pattern.
        return formatter.print(date.toPartial());
    }
}
