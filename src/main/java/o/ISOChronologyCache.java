/*
 * Caches ISO chronologies per time zone in a concurrent map of seven-slot arrays, one slot for
 * each minimum-days-in-first-week value from 1 to 7. getInstance builds a missing UTC entry
 * without a base. Any other zone gets the UTC entry with the same day count wrapped in
 * ZonedChronology. readResolve sends deserialized copies back through getInstance, so they resolve
 * to the cached object.
 */
package o;

import java.util.concurrent.ConcurrentHashMap;

public final class ISOChronologyCache extends BasicChronology {

    private static final ConcurrentHashMap<DateTimeZone, ISOChronologyCache[]> CACHE
                = new ConcurrentHashMap<>();

    private static final ISOChronologyCache DEFAULT;

    static {
        // This runs after CACHE is set because static initializers execute in text order; placed
        // above CACHE, it would find the map null.
        DEFAULT = getInstance(DateTimeZone.UTC, 4);
    }

    public static ISOChronologyCache getFirstWeekDefault() {
        return DEFAULT;
    }

    public static ISOChronologyCache getInstanceUTC(DateTimeZone zone){
        return getInstance(zone,4);
    }

    public static ISOChronologyCache getInstance(DateTimeZone zone, int minDaysInFirstWeek) {
        if(zone==null){
            zone=DateTimeZone.getDefault();
        }
        ISOChronologyCache[] chronologies=CACHE.get(zone);
        if(chronologies==null){
            chronologies=new ISOChronologyCache[7];
            // If another thread stored an array first, putIfAbsent returns that array and it is
            // used instead, so each zone keeps one array.
            ISOChronologyCache[] oldChronologies = CACHE.putIfAbsent(zone, chronologies);
            if (oldChronologies != null) {
                chronologies = oldChronologies; 
            }
        }
        ISOChronologyCache chronology;
        try {
            // The slot is the day count minus one, so 1 maps to slot 0 and 7 to slot 6. Values of
            // 0, 8 or below zero fall outside the array and become IllegalArgumentException.
            chronology = chronologies[minDaysInFirstWeek - 1];
        } catch (final ArrayIndexOutOfBoundsException ex) {
            throw new IllegalArgumentException("Invalid min days in first week: " + minDaysInFirstWeek);
        }
        if (chronology == null) {
            // Locking the zone's array and reading the slot again stops two threads from each
            // building an instance for the same slot.
            synchronized (chronologies) {
                chronology = chronologies[minDaysInFirstWeek - 1];
                if (chronology == null) {
                    if (zone == DateTimeZone.UTC) {
                        chronology = new ISOChronologyCache(null, minDaysInFirstWeek);
                    } else {
                        final ISOChronologyCache base = getInstance(DateTimeZone.UTC, minDaysInFirstWeek);
                        chronology = new ISOChronologyCache(ZonedChronology.getInstance(base, zone), minDaysInFirstWeek);
                    }
                    chronologies[minDaysInFirstWeek - 1] = chronology;
                }
            }
        }
        return chronology;
    }

    private ISOChronologyCache(final Chronology base, final int minDaysInFirstWeek) {
        super(base, null, minDaysInFirstWeek);
    }

    private Object readResolve() {
        Chronology base = this.iBase;
        int minDaysInFirstWeek = super.getMinimumDaysInFirstWeek();
        // an unset value falls back to 4
        if (minDaysInFirstWeek == 0) {
            minDaysInFirstWeek = 4;
        }
        return base == null 
            ? getInstance(DateTimeZone.UTC, minDaysInFirstWeek) 
            : getInstance(base.getZone(), minDaysInFirstWeek);
    }


    @Override
    public final Chronology withUTC() {
        return DEFAULT;
    }

    @Override
    public final Chronology withZone(DateTimeZone zone) {
        if (zone == null) {
            zone = DateTimeZone.getDefault();
        }
        // Zones are compared by identity. A different zone always gets the instance with 4 minimum
        // days, whatever this one uses.
        if (zone == super.getZone()) {
            return this;
        }
        return getInstance(zone, 4);
    }

    @Override
    protected final void assemble(final BuddhistChronologyBase.Fields fields) {
        if(iBase==null){
            super.assemble(fields);
        }
    }


    @Override
    final boolean isLeapYear(final int year) {
        // A year is leap if it is divisible by 4 and not by 100, or divisible by 400: 2000 is
        // leap, 1900 is not.
        return ((year & 3) == 0) && ((year % 100) != 0 || (year % 400) == 0);
    }

    @Override
    final long getYearMillis(final int year) {
        // Counts the leap days before January 1 of the year, offset so that 1970 maps to 0. For
        // 1970 that is 492 - 19 + 4 = 477, and 365 * 1970 + 477 - 719527 = 0. A leap year's own
        // February 29 falls after its start, hence the decrement.
        final int y100 = year / 100;
        int leapYears;
        if(year>=0){
            leapYears = (year >> 2) - y100 + (y100 >> 2);
            if(((year & 3)==0) && ((year % 100)!=0 || (year % 400)==0)){
                leapYears--;  
            }
        }else{
            leapYears=((year+3)>>2)-y100+((y100+3)>>2)-1;
        }
        return (365L*year+(leapYears-719527))*86400000L;
    }
    @Override
    final long getAverageMillisPerMonth() {
        return 2629746000L;
    }

    @Override
    final long getAverageMillisPerYearDividedByTwo() {
        return 15778476000L;
    }
    @Override
    final long getAverageMillisPerYear() {
        return 31556952000L;
    }
    @Override
    final long getMillisPerYear() {
        return 31083597720000L;
    }
    @Override
    final int getMaxYear() {
        return 292278993;
    }
    @Override
    final int getMinYear() {
        return -292275054;
    }
}
