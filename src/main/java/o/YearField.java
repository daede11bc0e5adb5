/*
 * Calendar-year field that reads and writes years through a ChronologyHolder. get asks the holder
 * for the year of an instant. set and setExtended range-check the year, then let the holder move
 * the instant to it. The rounding methods snap to the firstMillis of the holder's year info. Its
 * unit length is the holder's average millis per year.
 */
package o;

final class YearField extends MillisFieldBase {
    private ChronologyHolder chronology;

    YearField(ChronologyHolder chronology) {
        super(DateTimeFieldType.calendarYear(), chronology.getAverageMillisPerYear());
        this.chronology = chronology;
    }

    @Override
    public final int get(long instant) {
        return chronology.getYear(instant);
    }

    @Override
    public final long add(long instant, int years) {
        // Adding zero returns the instant without reading the year or checking bounds.
        if (years == 0) {
            return instant;
        }
        int year = chronology.getYear(instant);
        int newYear = year + years;
        // the sum overflowed when its sign differs from that of two same-signed operands
        if ((year ^ newYear) < 0 && (year ^ years) >= 0) {
            throw new ArithmeticException("The calculation caused an overflow: " + year + " + " + years);
        }
        return set(instant, newYear);
    }

    @Override
    public final long add(long instant, long years) {
        return add(instant, FieldUtils.toInt(years));
    }

    @Override
    public final long set(long instant, int year) {
        // Years outside getMinYear to getMaxYear are rejected before the holder changes the
        // instant.
        FieldUtils.checkBounds(this, year, chronology.getMinYear(), chronology.getMaxYear());
        return chronology.setYear(instant, year);
    }

    // accepts one year beyond each end of the supported range
    @Override
    public final long setExtended(long instant, int year) {
        FieldUtils.checkBounds(this, year, chronology.getMinYear() - 1, chronology.getMaxYear() + 1);
        return chronology.setYear(instant, year);
    }

    @Override
    public final boolean isLeap(long instant) {
        ChronologyHolder holder = chronology;
        return holder.isLeapYear(holder.getYear(instant));
    }

    @Override
    public final DateTimeType getLeapType() {
        return chronology.leapType;
    }

    @Override
    public final int getMinimumValue() {
        return chronology.getMinYear();
    }

    @Override
    public final int getMaximumValue() {
        return chronology.getMaxYear();
    }

    @Override
    public final long roundFloor(long instant) {
        ChronologyHolder holder = chronology;
        return holder.getYearInfo(holder.getYear(instant)).firstMillis;
    }

    @Override
    public final long roundCeiling(long instant) {
        int year = chronology.getYear(instant);
        // An instant at the first millisecond of its year is its own ceiling. Any later instant
        // moves to the first millisecond of the next year.
        if (instant != chronology.getYearInfo(year).firstMillis) {
            ChronologyHolder holder = chronology;
            year++;
            instant = holder.getYearInfo(year).firstMillis;
        }
        return instant;
    }

    @Override
    public final long remainder(long instant) {
        ChronologyHolder holder = chronology;
        // Milliseconds elapsed since the start of the instant's year.
        return instant - holder.getYearInfo(holder.getYear(instant)).firstMillis;
    }

    @Override
    public final boolean isLenient() {
        return false;
    }

    @Override
    public final DateTimeType getType() {
        return null;
    }
}
