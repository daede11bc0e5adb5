/*
 * Day-of-week field whose value comes from ChronologyHolder.getDayOfWeek. Its names, parsing and
 * maximum text length come from the LocaleData of the given locale. Values run from 1 to 7 and
 * index the weekday arrays directly, so those arrays need at least eight entries.
 */
package o;

import java.util.Locale;

final class LocalizedDateTimeField extends LocalizedFieldBase {
    private final ChronologyHolder chronology;

    LocalizedDateTimeField(ChronologyHolder chronology, DateTimeType type) {
        super(DateTimeFieldType.dayOfWeek(), type);
        this.chronology = chronology;
    }

    @Override
    public final int get(long instant) {
        return ChronologyHolder.getDayOfWeek(instant);
    }

    @Override
    public final String getAsText(int fieldValue, Locale locale) {
        final LocaleData localeData = LocaleData.forLocale(locale);
        return localeData.shortWeekdays[fieldValue];
    }

    @Override
    public final String getAsShortText(int fieldValue, Locale locale) {
        final LocaleData localeData = LocaleData.forLocale(locale);
        return localeData.weekdays[fieldValue];
    }

    @Override
    public final int parseText(String text, Locale locale) {
        // Parsing looks up the exact text in the locale's weekdayIndex map. Text that is not in
        // the map raises IllegalFieldValueException rather than returning a default.
        Integer dow = (Integer) LocaleData.forLocale(locale).weekdayIndex.get(text);
        if (dow == null) {
            throw new IllegalFieldValueException(DateTimeFieldType.dayOfWeek(), text);
        }
        return dow;
    }

    @Override
    public final DateTimeType getType() {
        return chronology.type;
    }

    @Override
    public final int getMaximumTextLength(Locale locale) {
        final LocaleData localeData = LocaleData.forLocale(locale);
        return localeData.maxDayLength;
    }

    @Override
    public final int getMinimumValue() {
        return 1;
    }

    @Override
    public final int getMaximumValue() {
        return 7;
    }
}
