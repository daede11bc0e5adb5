package o;

/** A date-time value that can be read as an o.DateTimeValue. */
public interface ReadableDateTimeValue {
    DateTimeValue toDateTimeValue();
}
